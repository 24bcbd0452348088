package q7

/** Stand-in for kotlin-reflect's KClassValue. */
class u_2(@JvmField val a: s_2)
