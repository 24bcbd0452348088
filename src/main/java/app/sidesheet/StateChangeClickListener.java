/*
 * Binds a fixed target state to a SideSheetBehavior: h passes that state to behavior.v and returns
 * true on every call, without using the view.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import s0.o_2;

public final class StateChangeClickListener implements o_2 {
    public final SideSheetBehavior behavior;
    public final int state;

    public StateChangeClickListener(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean h(View view) {
        this.behavior.v(this.state);
        return true;
    }
}
