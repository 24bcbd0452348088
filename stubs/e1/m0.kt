package e1

/** Stand-in for FragmentManagerViewModel: the retained fragments; g removes one. */
class m0 {
    @JvmField val retained = HashSet<s_2>()

    fun g(fragment: s_2) {
        retained.remove(fragment)
    }
}
