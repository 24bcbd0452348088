package l7

/** Stand-in for kotlin-reflect's ClassId: a = the class's qualified name. */
data class b_2(@JvmField val a: String)
