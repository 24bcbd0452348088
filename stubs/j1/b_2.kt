package j1

/** Stand-in for lifecycle's CreationExtras: a = the extras by key. */
open class b_2 {
    @JvmField val a = LinkedHashMap<Any?, Any?>()
}
