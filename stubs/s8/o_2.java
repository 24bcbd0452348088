// Stands in for s8.o_2, a flow collector of the constraint tracking: it hands on to the next collector only
// the states in which the constraints do not hold (their stop reasons).
package s8;

import app.work.SuspendCallContinuation;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class o_2 implements FlowCollector<Integer> {
    public final FlowCollector<? super Integer> downstream;

    public o_2(FlowCollector<? super Integer> downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Integer value, Continuation<? super Unit> continuation) {
        return a(value, continuation);
    }

    /** emit; SuspendCallContinuation resumes it once the next collector has taken the value. */
    public Object a(Object value, Continuation continuation) {
        SuspendCallContinuation frame;
        if (continuation instanceof SuspendCallContinuation && (((SuspendCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendCallContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendCallContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if ((Integer) value == WorkConstraintsTracker.STOP_REASON_NOT_STOPPED) {
                    return Unit.INSTANCE;
                }
                frame.label = 1;
                if (downstream.emit((Integer) value, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
