package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Stand-in for androidx core's WindowInsetsCompat: wraps the framework's WindowInsets and reads
 * them by androidx's type bits.
 */
public class WindowInsetsCompat {
    /**
     * The framework type for each androidx type bit: status bars, navigation bars, caption bar,
     * IME, system gestures, mandatory system gestures, tappable element, display cutout, (window
     * decor, none here), system overlays.
     */
    private static final int[] TYPES = {
            WindowInsets.Type.statusBars(), WindowInsets.Type.navigationBars(),
            WindowInsets.Type.captionBar(), WindowInsets.Type.ime(),
            WindowInsets.Type.systemGestures(), WindowInsets.Type.mandatorySystemGestures(),
            WindowInsets.Type.tappableElement(), WindowInsets.Type.displayCutout(), 0,
            WindowInsets.Type.systemOverlays()};

    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        // Null is kept here; the real toWindowInsetsCompat throws on null.
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** The insets of the androidx types in typeMask, e.g. 647 = system bars and display cutout. */
    public Insets getInsets(int typeMask) {
        int types = 0;
        for (int i = 0; i < TYPES.length; i++) {
            if ((typeMask & (1 << i)) != 0) {
                types |= TYPES[i];
            }
        }
        return insets.getInsets(types);
    }
}
