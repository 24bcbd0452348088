/*
 * Drives one margin of a side sheet's view during an animation. Each frame computes a value from
 * startMargin, 0 and the animated fraction via x2.a_2.c, hands it with the shared params to the
 * behavior's i.m0, then requests layout.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public MarginAnimationListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.behavior.i.m0(this.params, x2.a_2.c(this.startMargin, 0, valueAnimator.getAnimatedFraction()));
        // Needed because changing fields on the layout params alone does not re-measure or
        // reposition the view.
        this.view.requestLayout();
    }
}
