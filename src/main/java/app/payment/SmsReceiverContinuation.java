/*
 * Saves the suspended state of SmsReceiver.processCapture: the resume label, the delivered result
 * and the sender, which must survive the suspension.
 */
package app.payment;

import com.ellebex.agent.sms.SmsReceiver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmsReceiverContinuation extends ContinuationImpl {
    public String sender;
    public final /* synthetic */ SmsReceiver this$0;
    public int label;
    public Object result;

    public SmsReceiverContinuation(SmsReceiver smsReceiver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = smsReceiver;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed so the capture continues from the saved state
        this.label |= Integer.MIN_VALUE;
        // Re-enters processCapture with this continuation, which carries label, result and sender
        // across the suspension, and hands its return value back to the caller.
        return this.this$0.processCapture(null, null, 0L, this);
    }
}
