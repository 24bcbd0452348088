package app.work;

import androidx.work.impl.model.WorkSpec;

import d6.d0_2;

import j2.a0_2;

import j5.p_2;

public final class ConstraintsChangedLogger extends p5.h_2 implements x5.c_2 {
    public final WorkSpec $spec;

    public ConstraintsChangedLogger(WorkSpec workSpec, n5.d_2 continuation) {
        super(2, continuation);
        this.$spec = workSpec;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ConstraintsChangedLogger constraintsChangedLogger = (ConstraintsChangedLogger) p(obj, (n5.d_2) obj2);
        p_2 unit = p_2.a;
        constraintsChangedLogger.r(unit);
        return unit;
    }

    @Override
    public final n5.d_2 p(Object obj, n5.d_2 continuation) {
        return new ConstraintsChangedLogger(this.$spec, continuation);
    }

    @Override
    public final Object r(Object obj) {
        o5.a_2 coroutineSingletons = o5.a_2.COROUTINE_SUSPENDED;
        d0_2.h0(obj);
        String str = ConstraintTracking.TAG;
        a0_2.d().a(str, "Constraints changed for " + this.$spec);
        return p_2.a;
    }
}
