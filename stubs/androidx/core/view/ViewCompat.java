package androidx.core.view;

import android.view.View;

/** Stand-in for androidx core's ViewCompat: only the window-insets listener. */
public final class ViewCompat {
    private ViewCompat() {
    }

    /** Sets the listener on the framework view, handing it the insets wrapped as WindowInsetsCompat. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(
                v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
    }
}
