package app.sync;

import app.result.PaymentMethodsResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Transient payment methods error; httpCode is null when the request got no HTTP response, so
 * retrying may succeed.
 */
public final class PaymentMethodsTransientError extends PaymentMethodsResult {
    public final String message;
    public final Integer httpCode;

    public PaymentMethodsTransientError(String message, Integer httpCode) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.httpCode = httpCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodsTransientError)) {
            return false;
        }
        PaymentMethodsTransientError paymentMethodsTransientError = (PaymentMethodsTransientError) obj;
        if (Intrinsics.areEqual(this.message, paymentMethodsTransientError.message) && Intrinsics.areEqual(this.httpCode, paymentMethodsTransientError.httpCode)) {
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
        // A null code adds 0 to the hash, but equals still tells null apart from 0.
        return hashCode + num.intValue();
    }

    @Override
    public final String toString() {
        return "TransientError(message=" + this.message + ", httpCode=" + this.httpCode + ")";
    }
}
