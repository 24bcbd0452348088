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

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int g(android.content.Context context, String permission) {
        // Passes straight to the context, without ContextCompat's non-null check on permission or
        // its pre-API-33 answer for POST_NOTIFICATIONS taken from whether notifications are
        // enabled.
        return context.checkSelfPermission(permission);
    }

    // --- Material side sheet: edge strategy base ---
    // Offsets and margins of a sheet on one edge (app.sidesheet.SideSheetEdgeStrategy).

    /** Offset of the sheet when expanded. */
    public abstract int B();

    /** Offset of the sheet when hidden. */
    public abstract int E();

    /** Largest horizontal position of the sheet while dragged. */
    public abstract int G();

    /** Smallest horizontal position of the sheet while dragged. */
    public abstract int H();

    /** Margin a coplanar sibling takes next to the sheet. */
    public abstract int I(android.view.View view);

    /** The parent's edge the sheet sits on. */
    public abstract int J(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout);

    /** Which edge: 1 for left, 0 for right. */
    public abstract int M();

    /** Whether a horizontal velocity moves the sheet outward. */
    public abstract boolean Q(float f);

    /** Whether a released sheet lies nearer its inner (expanded) edge. */
    public abstract boolean S(android.view.View view);

    /** Whether a swipe is fast and horizontal enough to count. */
    public abstract boolean T(float f, float f2);

    /** The sheet's margin on its edge, for a coplanar sibling. */
    public abstract int e(android.view.ViewGroup.MarginLayoutParams marginLayoutParams);

    /** Fraction of the way from hidden (0) to expanded (1) for an offset. */
    public abstract float f(int i);

    /** Whether a released sheet moving at this velocity is hidden. */
    public abstract boolean j0(android.view.View view, float f);

    /** Sets the sheet's margin on its edge. */
    public abstract void m0(android.view.ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    /** Sets a coplanar sibling's margin from the sheet's offset. */
    public abstract void n0(android.view.ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    /** The sheet's own margin on its edge. */
    public abstract int y(android.view.ViewGroup.MarginLayoutParams marginLayoutParams);

    // --- Room: queries for Registry ---
    public static android.database.Cursor b0(p1.x_2 database, p1.a0_2 query) {
        return query.query(database);
    }
}
