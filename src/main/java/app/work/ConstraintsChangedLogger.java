/*
 * Coroutine body that logs a debug line under ConstraintTracking.TAG naming the WorkSpec whose
 * constraints changed. invoke builds a fresh copy through create, bound to the given continuation,
 * and runs invokeSuspend on it directly with Unit; create carries over only the captured spec.
 */
package app.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.work.impl.model.WorkSpec;

import kotlin.ResultKt;

import androidx.work.Logger;

import kotlin.Unit;

public final class ConstraintsChangedLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkSpec $spec;

    public ConstraintsChangedLogger(WorkSpec workSpec, Continuation continuation) {
        super(2, continuation);
        this.$spec = workSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConstraintsChangedLogger constraintsChangedLogger = (ConstraintsChangedLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        constraintsChangedLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConstraintsChangedLogger(this.$spec, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here before anything is logged; Unit passes
        // through.
        ResultKt.throwOnFailure(obj);
        Logger.get().debug(ConstraintTracking.TAG, "Constraints changed for " + this.$spec);
        return Unit.INSTANCE;
    }
}
