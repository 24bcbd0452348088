package androidx.lifecycle

/** Stand-in for ViewModelProvider's key of the creation extras: b = the key under which the model's key is passed. */
object b1_2 {
    @JvmField val b = Any()
}
