package app.sync;

import util.HashCombiner;

import app.result.SendResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Send result for an SMS the server accepted; queued and duplicate report how the server handled
 * it.
 */
public final class SendSuccess extends SendResult {
    public final String serverEventId;
    public final String serverStatus;
    public final boolean queued;
    public final boolean duplicate;

    public SendSuccess(String serverEventId, String serverStatus, boolean queued, boolean duplicate) {
        // Id and status must not be null; the checks throw at construction instead of on later
        // use.
        Intrinsics.checkNotNullParameter(serverEventId, "serverEventId");
        Intrinsics.checkNotNullParameter(serverStatus, "serverStatus");
        this.serverEventId = serverEventId;
        this.serverStatus = serverStatus;
        this.queued = queued;
        this.duplicate = duplicate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendSuccess)) {
            return false;
        }
        SendSuccess sendSuccess = (SendSuccess) obj;
        // All four fields take part, so two results with the same id but different flags are not
        // equal.
        return Intrinsics.areEqual(this.serverEventId, sendSuccess.serverEventId) && Intrinsics.areEqual(this.serverStatus, sendSuccess.serverStatus) && this.queued == sendSuccess.queued && this.duplicate == sendSuccess.duplicate;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order with factor 31, matching the order used in
        // equals.
        return Boolean.hashCode(this.duplicate) + ((Boolean.hashCode(this.queued) + HashCombiner.combine(this.serverStatus, this.serverEventId.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(serverEventId=");
        sb.append(this.serverEventId);
        sb.append(", serverStatus=");
        sb.append(this.serverStatus);
        sb.append(", queued=");
        sb.append(this.queued);
        sb.append(", duplicate=");
        sb.append(this.duplicate);
        sb.append(")");
        return sb.toString();
    }
}
