/*
 * Pairs a template id with the regex for one SMS layout and the function applied to a match.
 * equals and hashCode cover all three fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class PaymentTemplate {
    public final String id;
    /**
     * Untyped Function1; the registry fills it with TemplateParser instances, so equality and
     * hashing here depend on that class's own equals and hashCode.
     */
    public final Function1 parseMatch;
    public final Regex pattern;

    public PaymentTemplate(String id, Regex pattern, Function1 parseMatch) {
        this.id = id;
        this.pattern = pattern;
        this.parseMatch = parseMatch;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentTemplate)) {
            return false;
        }
        PaymentTemplate paymentTemplate = (PaymentTemplate) other;
        return Intrinsics.areEqual(this.id, paymentTemplate.id) && Intrinsics.areEqual(this.pattern, paymentTemplate.pattern) && Intrinsics.areEqual(this.parseMatch, paymentTemplate.parseMatch);
    }

    public final int hashCode() {
        return this.parseMatch.hashCode() + ((this.pattern.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PaymentTemplate(id=" + this.id + ", pattern=" + this.pattern + ", parseMatch=" + this.parseMatch + ")";
    }
}
