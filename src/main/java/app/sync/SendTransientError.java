package app.sync;

import app.result.SendResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Send result for a failure worth retrying; httpCode is null when no HTTP response came back, for
 * example a network error.
 */
public final class SendTransientError extends SendResult {
    public final String message;
    public final Integer httpCode;

    public SendTransientError(String message, Integer httpCode) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendTransientError)) {
            return false;
        }
        SendTransientError sendTransientError = (SendTransientError) obj;
        if (Intrinsics.areEqual(this.message, sendTransientError.message) && Intrinsics.areEqual(this.httpCode, sendTransientError.httpCode)) {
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
        // A null code hashes as 0, so it matches a code of 0 in hash but not in equals.
        return hashCode + num.intValue();
    }

    @Override
    public final String toString() {
        return "TransientError(message=" + this.message + ", httpCode=" + this.httpCode + ")";
    }
}
