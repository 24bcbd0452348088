package a;

/**
 * Stand-in for a merged helper class of the bundled androidx and Material libraries (Room's
 * connection and query helpers, core's permission check, the side sheet's edge strategy base). Only the
 * members the first commit calls are here.
 */
public abstract class a_2 {
    // --- Room: running blocks on a connection (storage) ---

    // --- core: permission check (notifications) ---

    // --- Material side sheet: edge strategy base ---

    // --- Room: queries for Registry ---
    public static android.database.Cursor b0(p1.x_2 database, p1.a0_2 query) {
        return query.query(database);
    }
}
