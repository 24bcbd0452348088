package app.common

/** Stand-in for WorkManager's WorkGenerationalId: a = the work spec id, b = its generation. */
data class g_2(@JvmField val a: String, @JvmField val b: Int)
