package j4

/** Stand-in for a key parser: a = the identifier of the serializations it parses. */
open class a_2(@JvmField val a: Any?)
