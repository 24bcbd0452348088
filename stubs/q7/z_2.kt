package q7

/** Stand-in for kotlin-reflect's TypedArrayValue: a = the values, b = the array type. */
class z_2(@JvmField val a: List<Any?>, @JvmField val b: Any?)
