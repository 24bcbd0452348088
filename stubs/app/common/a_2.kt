package app.common

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo

/** Stand-in for Room's insertion adapter of SystemIdInfo (n = insert, replacing a row with the same key). */
class a_2(private val database: WorkDatabase_Impl, inTransaction: Boolean, kind: Int) {
    fun n(info: SystemIdInfo) {
        val values = ContentValues()
        values.put("work_spec_id", info.workSpecId)
        values.put("generation", info.generation)
        values.put("system_id", info.systemId)
        database.sqliteDatabase().insertWithOnConflict("SystemIdInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
