/*
 * Resume state for ConstraintTrackingWorker.d: each resume records the result and re-enters d with
 * null for its three middle arguments and this continuation.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoWorkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public DoWorkContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // As in the other continuations, the sign bit on label marks a resumption rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, null, null, null, this);
    }
}
