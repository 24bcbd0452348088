package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for Material's CircularProgressIndicator: the framework's spinning ProgressBar. */
public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** Hides the indicator but keeps its space, so the views beside it don't move. */
    public void hide() {
        setVisibility(INVISIBLE);
    }
}
