package app.sync;

import app.result.StatusBatchResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Permanent error from a status batch request; httpCode is always present, so retrying would not
 * help.
 */
public final class StatusBatchPermanentError extends StatusBatchResult {
    public final String message;
    public final int httpCode;

    public StatusBatchPermanentError(String message, int httpCode) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusBatchPermanentError)) {
            return false;
        }
        StatusBatchPermanentError statusBatchPermanentError = (StatusBatchPermanentError) obj;
        if (Intrinsics.areEqual(this.message, statusBatchPermanentError.message) && this.httpCode == statusBatchPermanentError.httpCode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same combination as the other permanent errors, so equal fields give equal
        // hashes.
        return Integer.hashCode(this.httpCode) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PermanentError(message=" + this.message + ", httpCode=" + this.httpCode + ")";
    }
}
