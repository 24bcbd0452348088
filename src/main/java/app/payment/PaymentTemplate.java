package app.payment;

import checks.NullChecks;

import functions.MatchFunction;

import text.TextPattern;

/**
 * Pairs a regex with the parser that turns its groups into a match; equality also depends on the
 * parser object.
 */
public final class PaymentTemplate {
    public final String id;
    public final MatchFunction parseMatch;
    public final TextPattern pattern;

    public PaymentTemplate(String id, TextPattern pattern, MatchFunction parseMatch) {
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
        return NullChecks.areEqual(this.id, paymentTemplate.id) && NullChecks.areEqual(this.pattern, paymentTemplate.pattern) && NullChecks.areEqual(this.parseMatch, paymentTemplate.parseMatch);
    }

    public final int hashCode() {
        // All three fields must be non-null for hashing; pattern and parseMatch contribute their
        // own hashCode.
        return this.parseMatch.hashCode() + ((this.pattern.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PaymentTemplate(id=" + this.id + ", pattern=" + this.pattern + ", parseMatch=" + this.parseMatch + ")";
    }
}
