package app.work;

import p5.c_2;

import s8.o_2;

public final class SuspendCallContinuation extends c_2 {
    public Object result;
    public int label;
    public final o_2 delegate;

    public SuspendCallContinuation(o_2 delegate, n5.d_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters delegate.a with a null first argument and this frame after setting label's
        // sign bit.
        return this.delegate.a(null, this);
    }
}
