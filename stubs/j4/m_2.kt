package j4

/** Stand-in for a parameters serializer: a = the parameters class it serializes. */
open class m_2(@JvmField val a: Class<*>)
