package q7

/** Stand-in for kotlin-reflect's ClassLiteralValue: a = the class id, b = the array nesting. */
data class f(@JvmField val a: l7.b_2, @JvmField val b: Int)
