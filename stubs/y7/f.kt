package y7

/** Stand-in for kotlin-reflect's ClassData: name resolver, class proto, metadata version and source. */
data class f(val a: app.common.h_2, val b: g7.j, val c: h7.a_2, val d: r6.a_2)
