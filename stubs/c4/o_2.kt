package c4

/** Stand-in for a primitive set entry: c = its identifier, the output prefix. */
class o_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: ByteArray,
    @JvmField val d: o4.y1_2,
    @JvmField val e: o4.y2_2,
    @JvmField val f: Int,
    @JvmField val g: String,
    @JvmField val h: Any?,
)
