package app.sync;

import app.result.SendResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Send result for a failure that retrying would not fix; httpCode is always present.
 */
public final class SendPermanentError extends SendResult {
    public final String message;
    public final int httpCode;

    public SendPermanentError(String message, int httpCode) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendPermanentError)) {
            return false;
        }
        SendPermanentError sendPermanentError = (SendPermanentError) obj;
        if (Intrinsics.areEqual(this.message, sendPermanentError.message) && this.httpCode == sendPermanentError.httpCode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, so equal message and code always give equal
        // hashes.
        return Integer.hashCode(this.httpCode) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PermanentError(message=" + this.message + ", httpCode=" + this.httpCode + ")";
    }
}
