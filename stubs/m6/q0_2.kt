package m6

/** Stand-in for kotlin-reflect's SourceElement: f = NO_SOURCE. */
class q0_2 : r6.a_2 {
    companion object {
        @JvmField val f = q0_2()
    }
}
