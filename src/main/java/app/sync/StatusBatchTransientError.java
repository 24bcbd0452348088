package app.sync;

import app.result.StatusBatchResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Transient status batch error; httpCode is null when no HTTP response was received, and a retry
 * may succeed.
 */
public final class StatusBatchTransientError extends StatusBatchResult {
    public final String message;
    public final Integer httpCode;

    public StatusBatchTransientError(String message, Integer httpCode) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusBatchTransientError)) {
            return false;
        }
        StatusBatchTransientError statusBatchTransientError = (StatusBatchTransientError) obj;
        if (Intrinsics.areEqual(this.message, statusBatchTransientError.message) && Intrinsics.areEqual(this.httpCode, statusBatchTransientError.httpCode)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.message.hashCode() * 31;
        Integer num = this.httpCode;
        if (num == null) {
            num = 0;
        }
        // A null code adds 0 to the hash, while equals still tells null apart from a real 0.
        return hashCode + num.intValue();
    }

    @Override
    public final String toString() {
        return "TransientError(message=" + this.message + ", httpCode=" + this.httpCode + ")";
    }
}
