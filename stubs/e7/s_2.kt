package e7

/** Stand-in for kotlin-reflect's member signature: a = the signature string. */
data class s_2(@JvmField val a: String)
