/*
 * Resume state for the delegate's a method: each resume stores the result, sets label's sign bit
 * and calls delegate.a with a null first argument and this continuation.
 */
package app.work;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import s8.o_2;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final o_2 delegate;

    public SuspendCallContinuation(o_2 delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.a(null, this);
    }
}
