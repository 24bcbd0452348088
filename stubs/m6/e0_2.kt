package m6

/** Stand-in for NotFoundClasses' class request: a class id with its type parameter counts. */
data class e0_2(@JvmField val a: l7.b_2, @JvmField val b: List<*>)
