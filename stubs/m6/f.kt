package m6

/** Stand-in for kotlin-reflect's ClassDescriptor: a = its class id, b = its value parameters (of an annotation class). */
class f(@JvmField val a: l7.b_2, @JvmField val b: List<p6.s0_2> = emptyList())
