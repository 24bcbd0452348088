package n0

/** Stand-in for androidx.core's CancellationSignal.OnCancelListener. */
interface a_2 {
    fun onCancel()
}
