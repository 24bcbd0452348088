package j4

/**
 * Stand-in for the global mutable serialization registry: b = the instance; a parses a key serialization. No key
 * parsers are registered here, so the serialization itself stands for the key, as the legacy fallback does.
 */
class k {
    fun a(serialization: Any?): Any? = serialization

    companion object {
        @JvmField val b = k()
    }
}
