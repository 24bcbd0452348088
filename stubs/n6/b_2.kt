package n6

/** Stand-in for kotlin-reflect's AnnotationDescriptor: a = the annotation's class id, b = its arguments by name. */
class b_2(@JvmField val a: l7.b_2, @JvmField val b: Map<Any?, Any?>)
