package k4

/** Stand-in for HmacParameters: key and tag sizes in bytes, the variant and the hash type. */
data class l_2(val keySize: Int, val tagSize: Int, val variant: c_2, val hashType: c_2)
