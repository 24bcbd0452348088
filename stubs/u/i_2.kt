package u

/** Stand-in for androidx.collection's SimpleArrayMap: a map with an initial capacity. */
open class i_2(capacity: Int) : HashMap<Any?, Any?>(capacity)
