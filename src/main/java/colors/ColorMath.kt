package colors

/**
 * Colour arithmetic on packed ARGB ints.
 */
object ColorMath {
    /** The colour's RGB with the given alpha (0 to 255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha shl 24)
}
