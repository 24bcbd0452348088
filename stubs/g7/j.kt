package g7

/** Stand-in for the metadata proto's class: m = its name's index, B = its enum entries. */
class j(@JvmField val m: Int, @JvmField val B: List<t_2> = emptyList())
