package androidx.lifecycle

/** Stand-in for SavedStateViewModelFactory: d = the lifecycle, e = the saved-state registry. */
open class t0_2(@JvmField var d: Lifecycle?, @JvmField var e: Any?) : z0_2
