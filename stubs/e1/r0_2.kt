package e1

/** Stand-in for FragmentStateManager: c = the fragment it manages. */
class r0_2(@JvmField val c: s_2)
