package j4

/** Stand-in for a key serializer: a = the key class it serializes. */
open class b_2(@JvmField val a: Class<*>)
