package g7

/** Stand-in for the metadata proto's enum entry: l = its name's index. */
class t_2(@JvmField val l: Int)
