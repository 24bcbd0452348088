package l8

/** Stand-in for kotlin-reflect's collection helpers: d compacts a list. */
object l_2 {
    /**
     * One element keeps the ArrayList here; kotlin-reflect's compact gives a singleton list.
     */
    @JvmStatic fun d(list: ArrayList<Any?>): List<Any?> = if (list.isEmpty()) emptyList() else list.apply { trimToSize() }
}
