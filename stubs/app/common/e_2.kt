package app.common

import androidx.work.impl.WorkDatabase_Impl

/** Stand-in for Room's shared statements of the SystemIdInfo DAO (its two deletes); Registry only creates them. */
class e_2(@JvmField val database: WorkDatabase_Impl, @JvmField val kind: Int)
