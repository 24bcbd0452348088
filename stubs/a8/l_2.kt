package a8

import app.common.Registry

/** Stand-in for the enum member names of a descriptor's enum entries: the names of its entries. */
class l_2(private val kind: Int, private val registry: Registry) : () -> Any? {
    override fun invoke(): Any? = (registry.primary as Map<*, *>).keys
}
