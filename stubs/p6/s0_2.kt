package p6

/** Stand-in for kotlin-reflect's ValueParameterDescriptor: a = its name, d = its type. */
class s0_2(@JvmField val a: l7.g_2, private val type: Any?) {
    fun d() = type
}
