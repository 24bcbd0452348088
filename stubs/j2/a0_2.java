// Stands in for j2.a0_2, WorkManager's logger: one shared instance that writes through android.util.Log.
package j2;

import android.util.Log;

public class a0_2 {
    private static final a0_2 SHARED = new a0_2();

    public static a0_2 d() {
        return SHARED;
    }

    /** Logs at debug level. */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
