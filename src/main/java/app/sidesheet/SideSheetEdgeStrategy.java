/*
 * Supplies edge-dependent geometry and margin access for a SideSheetBehavior: edge 0 takes the
 * first branch of every switch, and any other value takes the second. Offsets are built from the
 * behavior's t, u, v and w fields. B and E bound the range that f maps to a fraction, S judges a
 * view's position against those bounds, and Q and T judge velocities. Margin reads and writes use
 * leftMargin for edge 0 and rightMargin otherwise.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeStrategy extends a.a_2 {
    // 0 handles a sheet on the left edge, anything else the right edge
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetEdgeStrategy(SideSheetBehavior sideSheetBehavior, int edge) {
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int B() {
        switch (this.edge) {
            case 0:
                // Math.max keeps the result at 0 or above; in the default branch, u=1000, t=300
                // and w=16 give 684.
                return Math.max(0, this.behavior.v + this.behavior.w);
            default:
                return Math.max(0, (this.behavior.u - this.behavior.t) - this.behavior.w);
        }
    }

    @Override
    public final int E() {
        switch (this.edge) {
            case 0:
                return (-this.behavior.t) - this.behavior.w;
            default:
                return this.behavior.u;
        }
    }

    @Override
    public final int G() {
        switch (this.edge) {
            case 0:
                return this.behavior.w;
            default:
                return this.behavior.u;
        }
    }

    @Override
    public final int H() {
        switch (this.edge) {
            case 0:
                return -this.behavior.t;
            default:
                // The default edge reuses B, so H and B agree there.
                return B();
        }
    }

    @Override
    public final int I(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() + this.behavior.w;
            default:
                return view.getLeft() - this.behavior.w;
        }
    }

    @Override
    public final int J(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int M() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * This is a sign test on f, positive for edge 0 and negative otherwise; f of zero gives false
     * in both branches.
     */
    @Override
    public final boolean Q(float f) {
        switch (this.edge) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final boolean S(View view) {
        switch (this.edge) {
            case 0:
                // Edge 0 compares the view's right with half of B minus E; the default branch
                // compares its left with the midpoint of B and u. For example, B=684 and u=1000
                // give 842, so a left of 900 returns true.
                return view.getRight() < (B() - E()) / 2;
            default:
                return view.getLeft() > (B() + this.behavior.u) / 2;
        }
    }

    @Override
    public final boolean T(float f, float f2) {
        switch (this.edge) {
            case 0:
                // Both branches apply the same test: the magnitude of f must exceed that of f2 and
                // also 500. For example, (600, 100) passes and (400, 50) fails.
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
            default:
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
        }
    }

    @Override
    public final int e(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float f(int i) {
        switch (this.edge) {
            case 0:
                float minOffset = E();
                // Maps position i to a fraction. For edge 0, E maps to 0 and B to 1; in the
                // default branch u maps to 0 and B to 1, so u=1000, B=684 and i=842 give 158/316 =
                // 0.5.
                return (i - minOffset) / (B() - minOffset);
            default:
                float f = this.behavior.u;
                return (f - i) / (f - B());
        }
    }

    @Override
    public final boolean j0(View view, float f) {
        switch (this.edge) {
            case 0:
                // Adds s times f to the view's left (edge 0) or right (otherwise) and reports true
                // when the result lies more than half a unit from zero.
                return Math.abs(view.getLeft() + (this.behavior.s * f)) > 0.5f;
            default:
                return Math.abs(view.getRight() + (this.behavior.s * f)) > 0.5f;
        }
    }

    @Override
    public final void m0(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.edge) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override
    public final void n0(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        // Writes only when i does not exceed u; otherwise the params stay unchanged. Edge 0 stores
        // i2 directly, while the default branch derives u - i and ignores i2.
        switch (this.edge) {
            case 0:
                if (i <= this.behavior.u) {
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                if (i <= this.behavior.u) {
                    marginLayoutParams.rightMargin = this.behavior.u - i;
                    return;
                }
                return;
        }
    }

    @Override
    public final int y(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }
}
