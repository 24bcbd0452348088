package k2;

/**
 * Stand-in for a merged helper class of the bundled androidx libraries (Room's table-info reader,
 * a precondition check). Only the members the first commit calls are here.
 */
public final class v_2 {
    private v_2() {
    }

    // --- Room: table info read from the live database (storage) ---

    // --- precondition checks (Registry) ---
    public static void d(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
