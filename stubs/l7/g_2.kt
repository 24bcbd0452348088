package l7

/** Stand-in for kotlin-reflect's Name: b = its string. */
data class g_2(private val a: String) {
    fun b() = a
}
