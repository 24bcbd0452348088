/*
 * Resume state for ConstraintTrackingWorker.e. It keeps the resumed result along with controller,
 * innerWorker and label fields between suspensions, and re-enters e with itself on each resume.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import androidx.work.impl.constraints.WorkConstraintsTracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConstraintsContinuation extends ContinuationImpl {
    public WorkConstraintsTracker controller;
    public ConstraintTrackingWorker innerWorker;
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintsContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call to e as a resumption while keeping the lower bits
        // of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.e(this.worker, this);
    }
}
