package k2;

/**
 * Stand-in for a merged helper class of the bundled androidx libraries (Room's table-info reader,
 * a precondition check). Only the members the first commit calls are here.
 */
public final class v_2 {
    private v_2() {
    }

    // --- Room: table info read from the live database (storage) ---

    /**
     * Reads a table's columns, foreign keys (table, from, to) and CREATE INDEX indexes from the
     * live database with PRAGMA.
     */
    public static v1.h_2 C(z1.a_2 connection, String tableName) {
        java.util.Map<String, v1.e_2> columns = new java.util.LinkedHashMap<>();
        try (android.database.Cursor c = connection.db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
            // cid, name, type, notnull, dflt_value, pk
            while (c.moveToNext()) {
                columns.put(c.getString(1), new v1.e_2(c.getString(1), c.getString(2), c.getInt(3) != 0, c.getInt(5), c.getString(4), 2));
            }
        }
        java.util.Set<java.util.List<String>> foreignKeys = new java.util.LinkedHashSet<>();
        try (android.database.Cursor c = connection.db.rawQuery("PRAGMA foreign_key_list(`" + tableName + "`)", null)) {
            // id, seq, table, from, to, ...
            while (c.moveToNext()) {
                // Each row is its own key here, without on_delete or on_update. Room groups a
                // composite key's rows by id and keeps both actions.
                foreignKeys.add(java.util.Arrays.asList(c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        java.util.Set<v1.g_2> indices = new java.util.LinkedHashSet<>();
        try (android.database.Cursor c = connection.db.rawQuery("PRAGMA index_list(`" + tableName + "`)", null)) {
            // seq, name, unique, origin ("c" for CREATE INDEX), partial
            while (c.moveToNext()) {
                if (!"c".equals(c.getString(3))) {
                    continue;
                }
                java.util.List<String> indexColumns = new java.util.ArrayList<>();
                java.util.List<String> orders = new java.util.ArrayList<>();
                try (android.database.Cursor x = connection.db.rawQuery("PRAGMA index_xinfo(`" + c.getString(1) + "`)", null)) {
                    // seqno, cid, name, desc, coll, key
                    while (x.moveToNext()) {
                        if (x.getInt(5) != 0) {
                            indexColumns.add(x.getString(2));
                            orders.add(x.getInt(3) != 0 ? "DESC" : "ASC");
                        }
                    }
                }
                indices.add(new v1.g_2(c.getString(1), c.getInt(2) != 0, indexColumns, orders));
            }
        }
        return new v1.h_2(tableName, columns, foreignKeys, indices);
    }

    // --- precondition checks (Registry) ---
    public static void d(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
