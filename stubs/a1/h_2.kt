// Stand-in for Room's open delegate: what a database runs on its connection when it creates,
// drops, opens, migrates and validates its schema.
package a1

abstract class h_2(@JvmField val identityHash: String, @JvmField val version: Int, @JvmField val legacyIdentityHash: String) {
    abstract fun a(connection: z1.a_2)
    abstract fun c(connection: z1.a_2)
    abstract fun r(connection: z1.a_2)
    abstract fun s(connection: z1.a_2)
    abstract fun t(connection: z1.a_2)
    abstract fun u(connection: z1.a_2)
    abstract fun v(connection: z1.a_2): p1.y_2
}
