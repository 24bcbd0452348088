/*
 * Describes one payment method: a code, a display name, the sender names it accepts and the
 * templates tried against its messages. equals compares all four fields, and hashCode combines
 * them with 31 multipliers.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import util.HashCombiner;

public final class PaymentMethodDefinition {
    public final String code;
    public final String displayName;
    public final Set<String> trustedSenders;
    public final List<PaymentTemplate> templates;

    public PaymentMethodDefinition(String code, String displayName, Set<String> trustedSenders, List<PaymentTemplate> templates) {
        this.code = code;
        this.displayName = displayName;
        this.trustedSenders = trustedSenders;
        this.templates = templates;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethodDefinition)) {
            return false;
        }
        PaymentMethodDefinition paymentMethodDefinition = (PaymentMethodDefinition) other;
        return Intrinsics.areEqual(this.code, paymentMethodDefinition.code) && Intrinsics.areEqual(this.displayName, paymentMethodDefinition.displayName) && Intrinsics.areEqual(this.trustedSenders, paymentMethodDefinition.trustedSenders) && Intrinsics.areEqual(this.templates, paymentMethodDefinition.templates);
    }

    public final int hashCode() {
        // Folds in code, displayName, trustedSenders and then templates, multiplying the running
        // value by 31 before each addition; set and list hashes follow their contents, so
        // definitions with equal collections hash alike.
        return this.templates.hashCode() + ((this.trustedSenders.hashCode() + HashCombiner.combine(this.displayName, this.code.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        return "PaymentMethodDefinition(code=" + this.code + ", displayName=" + this.displayName + ", trustedSenders=" + this.trustedSenders + ", templates=" + this.templates + ")";
    }
}
