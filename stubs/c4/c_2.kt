package c4

/** Stand-in for the output prefix helper: a = the empty prefix of RAW keys. */
object c_2 {
    @JvmField val a = ByteArray(0)
}
