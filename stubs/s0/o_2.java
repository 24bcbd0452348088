package s0;

import android.view.View;

/**
 * Stand-in for androidx core's accessibility view command: an action run on a view.
 */
public interface o_2 {
    /** Runs the action on the view; true when it was handled. */
    boolean h(View view);
}
