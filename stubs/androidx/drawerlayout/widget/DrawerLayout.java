package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx's DrawerLayout: a FrameLayout whose drawer is the child laid out with a
 * layout_gravity; opening shows that child over the content and closing hides it (no sliding).
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openDrawer(int gravity) {
        setDrawerVisibility(gravity, VISIBLE);
    }

    public void closeDrawer(int gravity) {
        setDrawerVisibility(gravity, GONE);
    }

    /** Gravity.START matches the child laid out with layout_gravity="start". */
    private void setDrawerVisibility(int gravity, int visibility) {
        // No matching child changes nothing; real DrawerLayout throws IllegalArgumentException.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                child.setVisibility(visibility);
            }
        }
    }
}
