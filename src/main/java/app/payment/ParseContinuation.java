/*
 * Holds the suspended state of SmsCaptureProcessor.process: label records where to resume, and
 * result holds the value delivered when it resumes.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public final /* synthetic */ SmsCaptureProcessor this$0;
    public int label;
    public Object result;

    public ParseContinuation(SmsCaptureProcessor smsCaptureProcessor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = smsCaptureProcessor;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed so process continues from the saved state
        this.label |= Integer.MIN_VALUE;
        // Re-enters process with this continuation, which carries label and result across the
        // suspension, and hands its return value back to the caller.
        return this.this$0.process(null, null, 0L, this);
    }
}
