/*
 * Immutable value holding the fields extracted from one matched payment SMS, all kept as strings.
 * equals compares every field, and hashCode folds each field into a running hash with multiplier
 * 31 in declaration order, so equal instances hash alike.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import util.HashCombiner;

public final class ParsedPaymentMatch {

    public final String amount;
    public final String customerPhone;
    public final String paymentMethodCode;
    public final String paymentMethodName;
    public final String reference;

    public final String smsTimestamp;
    public final String templateId;
    public final String trxId;

    public ParsedPaymentMatch(String paymentMethodCode, String paymentMethodName, String templateId, String trxId, String reference, String customerPhone, String amount, String smsTimestamp) {
        // Only trxId is rejected when null here, so reference, customerPhone, amount and
        // smsTimestamp get null-guarded hash terms below.
        Intrinsics.checkNotNullParameter(trxId, "trxId");
        this.paymentMethodCode = paymentMethodCode;
        this.paymentMethodName = paymentMethodName;
        this.templateId = templateId;
        this.trxId = trxId;
        this.reference = reference;
        this.customerPhone = customerPhone;
        this.amount = amount;
        this.smsTimestamp = smsTimestamp;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedPaymentMatch)) {
            return false;
        }
        ParsedPaymentMatch parsedPaymentMatch = (ParsedPaymentMatch) other;
        // Intrinsics.areEqual treats two nulls as equal, so a field that is null on both sides
        // does not break equality.
        return Intrinsics.areEqual(this.paymentMethodCode, parsedPaymentMatch.paymentMethodCode) && Intrinsics.areEqual(this.paymentMethodName, parsedPaymentMatch.paymentMethodName) && Intrinsics.areEqual(this.templateId, parsedPaymentMatch.templateId) && Intrinsics.areEqual(this.trxId, parsedPaymentMatch.trxId) && Intrinsics.areEqual(this.reference, parsedPaymentMatch.reference) && Intrinsics.areEqual(this.customerPhone, parsedPaymentMatch.customerPhone) && Intrinsics.areEqual(this.amount, parsedPaymentMatch.amount) && Intrinsics.areEqual(this.smsTimestamp, parsedPaymentMatch.smsTimestamp);
    }

    public final int hashCode() {
        // The first four fields are folded through nested HashCombiner.combine calls, innermost
        // first, starting from paymentMethodCode's hash times 31.
        int c = HashCombiner.combine(this.trxId, HashCombiner.combine(this.templateId, HashCombiner.combine(this.paymentMethodName, this.paymentMethodCode.hashCode() * 31, 31), 31), 31);
        String reference = this.reference;
        // Each remaining nullable field adds its hash, or 0 when null, and the sum is multiplied
        // by 31 before the next field; for example, running value c with a null reference gives
        // c*31.
        int hashCode = (c + (reference == null ? 0 : reference.hashCode())) * 31;
        String customerPhone = this.customerPhone;
        int hashCode2 = (hashCode + (customerPhone == null ? 0 : customerPhone.hashCode())) * 31;
        String amount = this.amount;
        int hashCode3 = (hashCode2 + (amount == null ? 0 : amount.hashCode())) * 31;
        String smsTimestamp = this.smsTimestamp;
        // The last field is added without a trailing multiply, which completes the 31-based
        // polynomial.
        return hashCode3 + (smsTimestamp != null ? smsTimestamp.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParsedPaymentMatch(paymentMethodCode=");
        sb.append(this.paymentMethodCode);
        sb.append(", paymentMethodName=");
        sb.append(this.paymentMethodName);
        sb.append(", templateId=");
        HashCombiner.appendPair(sb, this.templateId, ", trxId=", this.trxId, ", reference=");
        HashCombiner.appendPair(sb, this.reference, ", customerPhone=", this.customerPhone, ", amount=");
        return sb.append(this.amount).append(", smsTimestamp=").append(this.smsTimestamp).append(")").toString();
    }
}
