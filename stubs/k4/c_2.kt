package k4

/** Stand-in for the HMAC parameters' hash type and variant; g..k are SHA1, SHA224, SHA256, SHA384 and SHA512. */
class c_2(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val g = c_2("SHA1")
        @JvmField val h = c_2("SHA224")
        @JvmField val i = c_2("SHA256")
        @JvmField val j = c_2("SHA384")
        @JvmField val k = c_2("SHA512")
    }
}
