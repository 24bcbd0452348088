package p1;

/**
 * Stand-in for Room's database base class: owns one open SQLite database over android.database.sqlite.
 */
public abstract class x_2 {
    // --- storage: opening the database and running statements ---

    /** The open connection that blocks run on; the subclass sets it once its file is open. */
    public z1.a_2 connection;

    // --- Registry: transaction calls ---
    protected android.database.sqlite.SQLiteDatabase sqliteDatabase() {
        return connection.db;
    }

    /** assertNotSuspendingTransaction: no suspending transactions run here, so there is nothing to check. */
    public void b() {
    }

    /**
     * Only begins the transaction; Room also asserts off-main-thread and syncs invalidation
     * triggers.
     */
    public void c() {
        sqliteDatabase().beginTransaction();
    }

    public void v() {
        sqliteDatabase().setTransactionSuccessful();
    }

    public void q() {
        sqliteDatabase().endTransaction();
    }
}
