package app.sync;

import app.result.PaymentMethodsResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Permanent error for the payment methods request; httpCode is always present.
 */
public final class StatusPermanentError extends PaymentMethodsResult {
    public final String message;
    public final int httpCode;

    public StatusPermanentError(String message, int httpCode) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusPermanentError)) {
            return false;
        }
        StatusPermanentError statusPermanentError = (StatusPermanentError) obj;
        if (Intrinsics.areEqual(this.message, statusPermanentError.message) && this.httpCode == statusPermanentError.httpCode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal message and code always give equal hashes, matching equals.
        return Integer.hashCode(this.httpCode) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PermanentError(message=" + this.message + ", httpCode=" + this.httpCode + ")";
    }
}
