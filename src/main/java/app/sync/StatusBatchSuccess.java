package app.sync;

import app.result.StatusBatchResult;

import com.ellebex.agent.sync.SmsServerStatusPayload;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Successful status batch result; equality depends on the event list and its order.
 */
public final class StatusBatchSuccess extends StatusBatchResult {
    public final List<SmsServerStatusPayload> events;

    public StatusBatchSuccess(List events) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusBatchSuccess)) {
            return false;
        }
        if (Intrinsics.areEqual(this.events, ((StatusBatchSuccess) obj).events)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(events=" + this.events + ")";
    }
}
