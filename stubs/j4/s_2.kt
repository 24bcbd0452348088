package j4

/** Stand-in for the parser index: a serialization class with a serialization identifier. */
data class s_2(val a: Class<*>, val b: Any?)
