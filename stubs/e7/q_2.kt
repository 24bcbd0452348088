package e7

/** Stand-in for kotlin-reflect's annotation visitor of a binary class: a visits an annotation, k ends. */
interface q_2 {
    fun a(classId: l7.b_2, source: r6.a_2): o_2?
    fun k()
}
