package a;

/**
 * Stand-in for a merged helper class of the bundled androidx and Material libraries (Room's
 * connection and query helpers, core's permission check, the side sheet's edge strategy base). Only the
 * members the first commit calls are here.
 */
public abstract class a_2 {
    // --- Room: running blocks on a connection (storage) ---

    // --- core: permission check (notifications) ---

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int g(android.content.Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    // --- Material side sheet: edge strategy base ---

    // --- Room: queries for Registry ---
}
