package j4

/** Stand-in for the serialization registry a builder starts from: its four maps (serializers, parsers, twice). */
class u_2(
    @JvmField val a: Map<Any?, Any?>,
    @JvmField val b: Map<Any?, Any?>,
    @JvmField val c: Map<Any?, Any?>,
    @JvmField val d: Map<Any?, Any?>,
)
