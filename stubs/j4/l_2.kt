package j4

/** Stand-in for a parameters parser: a = the identifier of the serializations it parses. */
open class l_2(@JvmField val a: Any?)
