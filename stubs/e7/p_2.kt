package e7

/** Stand-in for kotlin-reflect's array argument visitor (J annotation, U enum, w0 value, y class literal, k end). */
interface p_2 {
    fun J(classId: l7.b_2): o_2?
    fun U(classId: l7.b_2, name: l7.g_2)
    fun w0(value: Any?)
    fun y(value: q7.f)
    fun k()
}
