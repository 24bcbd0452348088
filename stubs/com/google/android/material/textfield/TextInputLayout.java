package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's TextInputLayout: a vertical LinearLayout around the input that shows
 * the error in a TextView it adds below it.
 */
public class TextInputLayout extends LinearLayout {
    private CharSequence error;
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the error below the input; null hides it. */
    public void setError(CharSequence error) {
        this.error = error;
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(0xFFD32F2F);
            addView(errorView);
        }
        errorView.setText(error);
        // An empty error stays visible here; Material's setError hides an empty error as it does
        // null.
        errorView.setVisibility(error == null ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return error;
    }
}
