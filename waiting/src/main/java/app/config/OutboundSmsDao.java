package app.config;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.sync.OutboundQueueContinuation;

import kotlin.Unit;

public interface OutboundSmsDao {
    // A set bit 4 in defaults means lastError was not given and falls back to null
    static Object updateDeliveryStatus$default(OutboundSmsDao dao, long id, RecordOutcome status, String lastError, OutboundQueueContinuation continuation, int defaults) {
        String error = (defaults & 4) != 0 ? null : lastError;
        // Only works when dao is an OutboundSmsDaoImpl; any other implementation throws
        // ClassCastException.
        OutboundSmsDaoImpl impl = (OutboundSmsDaoImpl) dao;
        Object o = a.a_2.Y(continuation, impl.database, new OutboundSmsDaoBlock(impl, status, 0, error, id), false, true);
        // A suspension marker is passed straight back; otherwise the call finishes with Unit.INSTANCE.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
