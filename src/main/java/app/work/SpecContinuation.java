package app.work;

import p5.c_2;

public final class SpecContinuation extends c_2 {
    public Object result;
    public int label;

    public SpecContinuation(n5.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are null; only this frame carries state back in.
        return ConstraintTracking.awaitConstraints(null, null, this);
    }
}
