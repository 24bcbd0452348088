package b8

/** Stand-in for a memoized function: m gives the value of a key, computed once. */
class e_2(private val compute: (Any?) -> Any?) {
    private val values = HashMap<Any?, Any?>()

    @Synchronized fun m(key: Any?): Any? = if (values.containsKey(key)) values[key] else compute(key).also { values[key] = it }
}
