package androidx.work.impl.model

/** Stand-in for WorkManager's WorkGenerationalId: a work spec's id with its generation. */
data class WorkGenerationalId(@JvmField val workSpecId: String, @JvmField val generation: Int)
