package com.google.android.material.sidesheet;

import app.sidesheet.SideSheetEdgeStrategy;

/**
 * Stand-in for Material's side sheet behaviour: the sizes and state the side-sheet files read, its edge
 * strategy and the state setter.
 */
public class SideSheetBehavior {
    /** Edge strategy: 0 for a sheet on the left edge, anything else the right edge. */
    public a.a_2 i;
    /** Current state. */
    public int p;
    /** Friction applied to the release velocity when deciding to hide. */
    public float s = 0.1f;
    /** Width of the sheet. */
    public int t;
    /** Width of the parent. */
    public int u;
    /** The parent's inner edge. */
    public int v;
    /** Margin between the sheet and its edge. */
    public int w;

    public SideSheetBehavior(int edge) {
        this.i = new SideSheetEdgeStrategy(this, edge);
    }

    /** Sets the state. */
    public void v(int state) {
        // Only stores the state. Material's setState also moves the sheet to that state.
        this.p = state;
    }
}
