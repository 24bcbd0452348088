package p1;

/**
 * Stand-in for Room's database base class: owns one open SQLite database over android.database.sqlite.
 */
public abstract class x_2 {
    // --- storage: opening the database and running statements ---

    // --- Registry: transaction calls ---
}
