package c4

/** Stand-in for a primitive set's prefix key: equal when the bytes are. */
class p_2(private val a: ByteArray?) {
    override fun equals(other: Any?) = other is p_2 && a.contentEquals(other.a)

    override fun hashCode() = a.contentHashCode()
}
