package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for WorkManager's generated Room database: a real SQLite file holding the SystemIdInfo table. */
public final class WorkDatabase_Impl extends p1.x_2 {
    private final SQLiteDatabase database;

    public WorkDatabase_Impl(Context context) {
        database = context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, "
                + "`generation` INTEGER NOT NULL DEFAULT 0, `system_id` INTEGER NOT NULL, "
                + "PRIMARY KEY(`work_spec_id`, `generation`))");
    }

    @Override
    public SQLiteDatabase sqliteDatabase() {
        return database;
    }
}
