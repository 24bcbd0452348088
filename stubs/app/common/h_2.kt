package app.common

/**
 * Stand-in for a merged kotlin-reflect class: the annotation loader's store (j = the loader, k = annotations by
 * member signature) and the name resolver over a string table.
 */
class h_2(@JvmField var j: Any?, vararg names: String) {
    @JvmField val k = HashMap<Any?, Any?>()
    @JvmField val names = listOf(*names)
}
