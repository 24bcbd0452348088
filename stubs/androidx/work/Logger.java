// Stands in for WorkManager's Logger: one shared instance that writes through android.util.Log.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger SHARED = new Logger();

    public static Logger get() {
        return SHARED;
    }

    /** Logs at debug level. */
    public void debug(String tag, String message) {
        // Always logs here; real WorkManager drops debug messages below its configured minimum
        // level, INFO by default.
        Log.d(tag, message);
    }
}
