package a8

import app.common.Registry

/** Stand-in for the enum entry lookup of a descriptor's enum entries: the entry proto of a name, or null. */
class k(private val kind: Int, private val registry: Registry, private val owner: n_2) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? = (registry.primary as Map<*, *>)[name]
}
