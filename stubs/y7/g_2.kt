package y7

/** Stand-in for kotlin-reflect's ClassDataFinder: b = the class data of a class id, or null. */
interface g_2 {
    fun b(classId: l7.b_2): f?
}
