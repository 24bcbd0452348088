package androidx.lifecycle

/** Stand-in for ViewModelStore: a = the view models by key. */
class c1_2 {
    @JvmField val a = HashMap<String, ViewModel>()
}
