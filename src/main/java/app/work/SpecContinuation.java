/*
 * Resume state for ConstraintTracking.awaitConstraints, which is re-entered with two null
 * arguments and this continuation after label's sign bit is set.
 */
package app.work;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpecContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SpecContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTracking.awaitConstraints(null, null, this);
    }
}
