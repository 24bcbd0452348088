package y7

/** Stand-in for the class source function: m = the source element of a class id. */
fun interface c0_2 {
    fun m(classId: l7.b_2): r6.a_2
}
