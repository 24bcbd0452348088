package app.sync;

import app.result.PaymentMethodsResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * Successful payment methods result with the codes the server allows.
 */
public final class PaymentMethodsSuccess extends PaymentMethodsResult {
    public final Set allowedPaymentMethodCodes;

    public PaymentMethodsSuccess(Set allowedPaymentMethodCodes) {
        // The code set is stored without a null check, so hashCode throws if it was given null.
        this.allowedPaymentMethodCodes = allowedPaymentMethodCodes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodsSuccess)) {
            return false;
        }
        if (Intrinsics.areEqual(this.allowedPaymentMethodCodes, ((PaymentMethodsSuccess) obj).allowedPaymentMethodCodes)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.allowedPaymentMethodCodes.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(allowedPaymentMethodCodes=" + this.allowedPaymentMethodCodes + ")";
    }
}
