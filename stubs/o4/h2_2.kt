package o4

/** Stand-in for a keyset key: A = its key data, B = its id, C = its output prefix type, D = its status. */
class h2_2(private val data: Data, private val keyId: Int, private val prefix: y2_2, private val status: y1_2) {
    fun A() = data
    fun B() = keyId
    fun C() = prefix
    fun D() = status

    /** The key data: A = the key material type, B = the type URL, C = the value. */
    class Data(private val typeUrl: String, private val value: ByteArray, private val materialType: Any?) {
        fun A() = materialType
        fun B() = typeUrl
        fun C() = value
    }
}
