package androidx.work.impl.model

/** Stand-in for WorkManager's SystemIdInfo row: the system id given to a work spec's generation. */
data class SystemIdInfo(@JvmField val workSpecId: String, @JvmField val generation: Int, @JvmField val systemId: Int)
