package q7

/** Stand-in for kotlin-reflect's EnumValue: a = the enum's class id, b = the entry's name. */
class i_2(@JvmField val a: l7.b_2, @JvmField val b: l7.g_2)
