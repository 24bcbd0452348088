package e1

/** Stand-in for the fragment library's animation effect info: d completes the effect. */
class h_2 {
    @JvmField var completed = false

    fun d() {
        completed = true
    }
}
