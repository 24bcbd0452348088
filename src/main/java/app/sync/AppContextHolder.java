package app.sync;

import android.content.Context;

/**
 * Holds a context for later use and adds no behaviour of its own.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
