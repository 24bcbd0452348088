package p1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

/** Stand-in for Room's RoomSQLiteQuery: SQL with arguments bound by index (I a string, d a number); f releases the arguments. */
public final class a0_2 {
    private final String sql;
    private final Object[] arguments;

    private a0_2(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new Object[argumentCount];
    }

    public static a0_2 a(String sql, int argumentCount) {
        return new a0_2(sql, argumentCount);
    }

    public void I(String value, int index) {
        arguments[index - 1] = value;
    }

    public void d(int index, int value) {
        arguments[index - 1] = (long) value;
    }

    /**
     * Only clears the arguments; Room's release also returns the query to its shared pool.
     */
    public void f() {
        java.util.Arrays.fill(arguments, null);
    }

    /** Runs the query on the database with each argument bound by its own type. */
    public Cursor query(x_2 database) {
        return database.sqliteDatabase().rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; i < arguments.length; i++) {
                if (arguments[i] instanceof String) {
                    query.bindString(i + 1, (String) arguments[i]);
                } else {
                    query.bindLong(i + 1, (Long) arguments[i]);
                }
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }
}
