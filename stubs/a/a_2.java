package a;

/**
 * Stand-in for a merged helper class of the bundled androidx and Material libraries (Room's
 * connection and query helpers, core's permission check, the side sheet's edge strategy base). Only the
 * members the first commit calls are here.
 */
public abstract class a_2 {
    // --- Room: running blocks on a connection (storage) ---

    /**
     * Runs block on the database's connection, in a transaction when asked, on Dispatchers.IO for
     * the suspend caller; returns its result or COROUTINE_SUSPENDED. One connection serves readers
     * and writers, so readOnly changes nothing.
     */
    public static <R> Object Y(kotlin.coroutines.Continuation<? super R> continuation, p1.x_2 database, kotlin.jvm.functions.Function1<? super z1.a_2, ? extends R> block, boolean readOnly, boolean inTransaction) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) -> {
            if (!inTransaction) {
                return block.invoke(database.connection);
            }
            database.connection.db.beginTransaction();
            try {
                R result = block.invoke(database.connection);
                database.connection.db.setTransactionSuccessful();
                return result;
            } finally {
                database.connection.db.endTransaction();
            }
        }, continuation);
    }

    /** Drops Room's FTS content sync triggers after a migration. */
    public static void s(z1.a_2 connection) {
        java.util.List<String> triggers = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = connection.db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                connection.db.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
            }
        }
    }

    // --- core: permission check (notifications) ---

    // --- Material side sheet: edge strategy base ---

    // --- Room: queries for Registry ---
}
