// Stands in for androidx.work.impl.workers.ConstraintTrackingWorker: waits until the constraints of its
// inner worker's WorkSpec hold, makes the inner worker with the app's WorkerFactory and runs it; if the
// constraints stop holding meanwhile, the inner worker is cancelled and the work is retried.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;
import app.work.ConstraintTracking;
import app.work.ConstraintsContinuation;
import app.work.DoWorkContinuation;
import app.work.StatusCancellationException;
import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class ConstraintTrackingWorker extends CoroutineWorker {
    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        return e(this, continuation);
    }

    /** Waits for the constraints, then makes the inner worker and runs it through d. ConstraintsContinuation resumes it. */
    public static Object e(ConstraintTrackingWorker worker, Continuation continuation) {
        ConstraintsContinuation frame;
        if (continuation instanceof ConstraintsContinuation && (((ConstraintsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ConstraintsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ConstraintsContinuation(worker, (ContinuationImpl) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.innerWorker = worker;
                frame.controller = new WorkConstraintsTracker(worker.getApplicationContext());
                frame.label = 1;
                // The stub waits here until the constraints hold; the real worker returns a retry
                // at once when they don't hold at start.
                if (frame.controller.awaitMet(worker.getWorkerParameters().getWorkSpec(), frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ConstraintTrackingWorker self = frame.innerWorker;
        WorkConstraintsTracker controller = frame.controller;
        frame.innerWorker = null;
        frame.controller = null;
        WorkerParameters params = self.getWorkerParameters();
        WorkSpec spec = params.getWorkSpec();
        ListenableWorker delegate = params.getWorkerFactory().createWorker(self.getApplicationContext(), spec.workerClassName, params);
        if (delegate == null) {
            Logger.get().debug(ConstraintTracking.TAG, "No worker made for " + spec.workerClassName);
            return ListenableWorker.Result.failure();
        }
        frame.label = 2;
        return d(self, delegate, controller, spec, frame);
    }

    /**
     * Runs the inner worker while the constraints hold; when they stop holding it is cancelled with the stop
     * reason and the result is a retry. DoWorkContinuation resumes it.
     */
    public static Object d(ConstraintTrackingWorker worker, ListenableWorker delegate, WorkConstraintsTracker controller, WorkSpec spec, Continuation continuation) {
        DoWorkContinuation frame;
        if (continuation instanceof DoWorkContinuation && (((DoWorkContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DoWorkContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DoWorkContinuation(worker, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        try {
            switch (frame.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(frame.getContext());
                    Deferred<ListenableWorker.Result> run = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (s, c) -> delegate.startWork(c));
                    Deferred<Object> notMet = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (s, c) -> ConstraintTracking.awaitConstraints(controller, spec, c));
                    notMet.invokeOnCompletion(cause -> {
                        if (cause == null) {
                            run.cancel(new StatusCancellationException((Integer) notMet.getCompleted()));
                        }
                        return Unit.INSTANCE;
                    });
                    run.invokeOnCompletion(cause -> {
                        notMet.cancel(null);
                        return Unit.INSTANCE;
                    });
                    frame.label = 1;
                    return run.await(frame);
                case 1:
                    ResultKt.throwOnFailure(result);
                    return result;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (StatusCancellationException stopped) {
            Logger.get().debug(ConstraintTracking.TAG, "Constraints no longer met (stop reason " + stopped.code + "); the work is retried");
            return ListenableWorker.Result.retry();
        }
    }
}
