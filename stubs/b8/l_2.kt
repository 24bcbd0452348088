package b8

/** Stand-in for kotlin-reflect's LockBasedStorageManager: b and c memoize a function (c where it may give null). */
open class l_2 {
    fun b(compute: (Any?) -> Any?) = e_2(compute)

    fun c(compute: (Any?) -> Any?) = e_2(compute)
}
