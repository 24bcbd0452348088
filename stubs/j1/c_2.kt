package j1

/** Stand-in for lifecycle's MutableCreationExtras: starts as a copy of the given extras. */
class c_2(initial: b_2) : b_2() {
    init {
        a.putAll(initial.a)
    }
}
