package g7

/** Stand-in for the metadata proto's package fragment: o = its classes. */
class e0_2(@JvmField val o: List<j>)
