/*
 * Holds the fixed list of payment methods and their SMS templates, built once in the static
 * initializer, and offers lookups over it. findMethodsForSender selects the methods whose sender
 * set contains the exact sender string, and each of their templates pairs a regex with a
 * TemplateParser. getPaymentMethodCodes collects the method codes, and stripCommas removes
 * grouping commas from amount text.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import parsers.TemplateParser;

public abstract class PaymentMethodRegistry {
    public static final List<PaymentMethodDefinition> paymentMethods;

    static {
        // Every template regex is case-insensitive, so the fixed wording matches in any case, and
        // the [A-Z0-9]+ transaction-id group also accepts lowercase letters.
        RegexOption ignoreCase = RegexOption.IGNORE_CASE;
        // findMethodsForSender keeps this order, so sender bKash yields bKash Payment before bKash
        // Send Money, and within each method the WITH_REF template precedes NO_REF. The bKash
        // payment amounts must be plain digits or lakh-style grouping: 1,00,000 and 12,345 match,
        // but 100,000 does not. The send-money and Nagad amounts accept any run of digits and
        // commas, and the Nagad send-money Ref group is optional.
        paymentMethods = CollectionsKt.listOf(
                new PaymentMethodDefinition("BKASH_PAYMENT", "bKash Payment", SetsKt.setOf("bKash"), CollectionsKt.listOf(new PaymentTemplate("BKASH_PAYMENT_WITH_REF", new Regex("^You have received payment Tk\\s*((?:\\d+|\\d{1,2}(?:,\\d{2})*,\\d{3})(?:\\.\\d{2})?)\\s*from\\s*(01\\d{9})\\.\\s*Ref\\s+(.+?)\\.\\s*Fee Tk\\s*(?:\\d+|\\d{1,2}(?:,\\d{2})*,\\d{3})(?:\\.\\d{2})?\\.\\s*Balance Tk\\s*(?:\\d+|\\d{1,2}(?:,\\d{2})*,\\d{3})(?:\\.\\d{2})?\\.\\s*TrxID\\s*([A-Z0-9]+)\\s*at\\s*(\\d{2}/\\d{2}/\\d{4}\\s+\\d{2}:\\d{2})$", ignoreCase), new TemplateParser(6)), new PaymentTemplate("BKASH_PAYMENT_NO_REF", new Regex("^You have received payment Tk\\s*((?:\\d+|\\d{1,2}(?:,\\d{2})*,\\d{3})(?:\\.\\d{2})?)\\s*from\\s*(01\\d{9})\\.\\s*Fee Tk\\s*(?:\\d+|\\d{1,2}(?:,\\d{2})*,\\d{3})(?:\\.\\d{2})?\\.\\s*Balance Tk\\s*(?:\\d+|\\d{1,2}(?:,\\d{2})*,\\d{3})(?:\\.\\d{2})?\\.\\s*TrxID\\s*([A-Z0-9]+)\\s*at\\s*(\\d{2}/\\d{2}/\\d{4}\\s+\\d{2}:\\d{2})$", ignoreCase), new TemplateParser(7)))),
                new PaymentMethodDefinition("BKASH_SEND_MONEY", "bKash Send Money", SetsKt.setOf("bKash"), CollectionsKt.listOf(new PaymentTemplate("BKASH_SEND_MONEY_WITH_REF", new Regex("^You have received Tk\\s*([\\d,]+(?:\\.\\d{2})?)\\s*from\\s*(01\\d{9})\\.\\s*Ref\\s+(.+?)\\.\\s*Fee Tk\\s*[\\d,]+(?:\\.\\d{2})?\\.\\s*Balance Tk\\s*[\\d,]+(?:\\.\\d{2})?\\.\\s*TrxID\\s*([A-Z0-9]+)\\s*at\\s*(\\d{2}/\\d{2}/\\d{4}\\s+\\d{2}:\\d{2})$", ignoreCase), new TemplateParser(8)), new PaymentTemplate("BKASH_SEND_MONEY_NO_REF", new Regex("^You have received Tk\\s*([\\d,]+(?:\\.\\d{2})?)\\s*from\\s*(01\\d{9})\\.\\s*Fee Tk\\s*[\\d,]+(?:\\.\\d{2})?\\.\\s*Balance Tk\\s*[\\d,]+(?:\\.\\d{2})?\\.\\s*TrxID\\s*([A-Z0-9]+)\\s*at\\s*(\\d{2}/\\d{2}/\\d{4}\\s+\\d{2}:\\d{2})$", ignoreCase), new TemplateParser(9)))),
                new PaymentMethodDefinition("NAGAD_PAYMENT", "Nagad Payment", SetsKt.setOf("NAGAD"), CollectionsKt.listOf(new PaymentTemplate("NAGAD_PAYMENT_RECEIVED", new Regex("^Payment Received\\.\\s*Amount:\\s*Tk\\s*([\\d,]+(?:\\.\\d{2})?)\\s*Customer:\\s*(01\\d{9})\\s*TxnID:\\s*([A-Z0-9]+)\\s*Balance:\\s*Tk\\s*[\\d,]+(?:\\.\\d{2})?\\s*(\\d{2}/\\d{2}/\\d{4}\\s+\\d{2}:\\d{2})$", ignoreCase), new TemplateParser(10)))),
                new PaymentMethodDefinition("NAGAD_SEND_MONEY", "Nagad Send Money", SetsKt.setOf("NAGAD"), CollectionsKt.listOf(new PaymentTemplate("NAGAD_SEND_MONEY_RECEIVED", new Regex("^Money Received\\.\\s*Amount:\\s*Tk\\s*([\\d,]+(?:\\.\\d{2})?)\\s*Sender:\\s*(01\\d{9})\\s*(?:Ref:\\s*(.*?)\\s*)?TxnID:\\s*([A-Z0-9]+)\\s*Balance:\\s*Tk\\s*[\\d,]+(?:\\.\\d{2})?\\s*(\\d{2}/\\d{2}/\\d{4}\\s+\\d{2}:\\d{2})$", ignoreCase), new TemplateParser(11)))));
    }

    public static final Set<String> getPaymentMethodCodes() {
        List<PaymentMethodDefinition> methods = paymentMethods;
        // Pre-sizes the list to the number of methods; collectionSizeOrDefault falls back to 10
        // only for iterables that are not collections.
        ArrayList<String> codes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methods, 10));
        Iterator<PaymentMethodDefinition> iterator = methods.iterator();
        while (iterator.hasNext()) {
            codes.add(iterator.next().code);
        }
        // Converting to a set collapses any duplicate codes.
        return CollectionsKt.toSet(codes);
    }

    public static final ArrayList<PaymentMethodDefinition> findMethodsForSender(String sender) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        ArrayList<PaymentMethodDefinition> matches = new ArrayList<>();
        Iterator<PaymentMethodDefinition> iterator = paymentMethods.iterator();
        while (iterator.hasNext()) {
            PaymentMethodDefinition next = iterator.next();
            // Uses exact, case-sensitive set membership: NAGAD matches but Nagad does not, and an
            // unknown sender yields an empty list rather than null.
            if (next.trustedSenders.contains(sender)) {
                matches.add(next);
            }
        }
        return matches;
    }

    public static final String stripCommas(String text) {
        // Removes every comma literally, so 1,00,000.50 becomes 100000.50.
        return StringsKt.replace(text, ",", "", false);
    }
}
