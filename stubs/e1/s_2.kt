package e1

/** Stand-in for the fragment library's Fragment: m = its who, s = added, I = retained, B = its child manager. */
open class s_2(@JvmField var m: String) {
    @JvmField var s = false
    @JvmField var I = false
    @JvmField val B = j0_2()
}
