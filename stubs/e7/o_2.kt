package e7

/** Stand-in for kotlin-reflect's annotation argument visitor (l array, m class literal, n enum, o value, p annotation, k end). */
interface o_2 {
    fun k()
    fun l(name: l7.g_2?): p_2?
    fun m(name: l7.g_2?, value: q7.f)
    fun n(name: l7.g_2?, classId: l7.b_2, entryName: l7.g_2)
    fun o(name: l7.g_2?, value: Any?)
    fun p(name: l7.g_2?, classId: l7.b_2): o_2?
}
