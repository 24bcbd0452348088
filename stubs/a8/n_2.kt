package a8

/** Stand-in for DeserializedClassDescriptor: m = its class proto, t = its deserialization context. */
class n_2(@JvmField val m: g7.j, @JvmField val t: Context) {
    /** The context: a = the components, b = the name resolver. */
    class Context(@JvmField val a: Components, @JvmField val b: app.common.h_2)

    /** The components: a = the storage manager. */
    class Components(@JvmField val a: b8.l_2)
}
