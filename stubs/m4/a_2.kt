package m4

/** Stand-in for the monitoring annotations: b = the empty ones. */
class a_2 {
    companion object {
        @JvmField val b = a_2()
    }
}
