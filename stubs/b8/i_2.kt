package b8

/** Stand-in for a storage manager's lazy value: computed once, on first use. */
class i_2(storage: l_2, compute: () -> Any?) : Lazy<Any?> by lazy(compute)
