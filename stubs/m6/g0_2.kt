package m6

import app.common.Registry

/**
 * Stand-in for NotFoundClasses' two compute functions: kind 0 makes the descriptor of a requested class, kind 1
 * the package fragment of a package name, which here stands for itself.
 */
class g0_2(private val registry: Registry, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = if (kind == 0) f((key as e0_2).a) else key
}
