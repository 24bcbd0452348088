package q7

/** Stand-in for kotlin-reflect's AnnotationValue: a = the annotation. */
class a_2(@JvmField val a: n6.b_2)
