package app.sync;

import kotlin.collections.ArraysKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import util.HashCombiner;

import com.ellebex.agent.storage.OutboundSmsEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public abstract class SmsStatusText {
    /**
     * Final statuses are the ones after which the server reports no further change for the SMS.
     */
    public static final Set finalStatuses = ArraysKt.toSet(new String[]{"MATCHED", "FAILED", "UNPARSED", "REJECTED"});
    /**
     * Every failed status is also final; DUPLICATE and EXPIRED are in neither set.
     */
    public static final Set failedStatuses = ArraysKt.toSet(new String[]{"FAILED", "UNPARSED", "REJECTED"});

    /**
     * Null or unknown statuses fall back to the same waiting text, so new server statuses never
     * throw.
     */
    public static String describeStatus(String status, String failureReason, String rejectionReason) {
        if (status == null) {
            return "Waiting for the server to process this SMS.";
        }
        switch (status) {
            case "PENDING":
                return "Delivered to server. Waiting for a matching payment intent.";
            case "MATCHED":
                return "The server matched this SMS to a payment.";
            case "UNPARSED":
                return "The server could not parse this SMS as a supported payment receipt.";
            case "DUPLICATE":
                return "This transaction ID was already captured; only the first valid SMS is used.";
            case "REVIEW_REQUIRED":
            case "MATCH_PENDING":
                return "The server needs review before this SMS can be matched.";
            case "EXPIRED":
                return "No matching payment intent was found within 24 hours.";
            case "MANUALLY_RESOLVED":
                return "The SMS was manually resolved on the server.";
            case "RECEIVED":
                return "The server accepted the SMS and is processing it.";
            case "PARSED":
                return "The server parsed the SMS and is matching it.";
            case "FAILED":
                String concat = "Failed on server";
                // This reason gets a fixed message that tells the user what to do, instead of the
                // generic formatting below.
                if (Intrinsics.areEqual(failureReason, "payment_method_not_allowed")) {
                    return "Failed on server: this payment method is no longer allowed by the provider owner. Refresh Payment Methods.";
                }
                if (failureReason != null) {
                    // Underscores become spaces and the first letter is upper-cased, so
                    // "sms_too_old" reads "Failed on server: Sms too old".
                    String replaceChar = StringsKt.replace(failureReason, '_', ' ', false);
                    // An empty reason skips capitalisation and leaves the text as "Failed on
                    // server: ".
                    if (replaceChar.length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        char charAt = replaceChar.charAt(0);
                        sb.append(Character.isLowerCase(charAt) ? (Object) CharsKt.titlecase(charAt) : (Object) String.valueOf(charAt));
                        String substring = replaceChar.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        sb.append(substring);
                        replaceChar = sb.toString();
                    }
                    String suffix = ": " + replaceChar;
                    if (suffix != null) {
                        concat = concat + suffix;
                    }
                }
                return concat;
            case "REJECTED":
                String text = "Rejected";
                // The rejection reason is shown as it is, with no reformatting, unlike the failure
                // reason.
                if (rejectionReason != null) {
                    String suffix = ": " + rejectionReason;
                    if (suffix != null) {
                        text = text + suffix;
                    }
                }
                return text;
            default:
                return "Waiting for the server to process this SMS.";
        }
    }

    public static String describeEvent(OutboundSmsEvent outboundSmsEvent) {
        String parsedTrxId = outboundSmsEvent.getParsedTrxId();
        // With a parsed id the text starts "TrxID ABC. ", otherwise it has no prefix.
        String trxPrefix = parsedTrxId != null ? HashCombiner.concat("TrxID ", parsedTrxId, ". ") : null;
        if (trxPrefix == null) {
            trxPrefix = "";
        }
        // The match status wins over the plain server status; the server status is used only when
        // no match status is set.
        String status = outboundSmsEvent.getServerMatchStatus();
        if (status == null) {
            status = outboundSmsEvent.getServerStatus();
        }
        return HashCombiner.concat(trxPrefix, describeStatus(status, outboundSmsEvent.getServerFailureReason(), outboundSmsEvent.getServerRejectionReason()));
    }

    /**
     * Short label for the same statuses as describeStatus; keep both switches in step when adding
     * a status.
     */
    public static String statusLabel(String status) {
        String fallback = "Server status pending";
        if (status == null) {
            return fallback;
        }
        switch (status) {
            case "PENDING":
                return "Match pending";
            case "MATCHED":
                return "Payment matched";
            case "UNPARSED":
                return "Unparseable SMS";
            case "DUPLICATE":
                return "Duplicate TXN";
            case "REVIEW_REQUIRED":
            case "MATCH_PENDING":
                return "Needs review";
            case "EXPIRED":
                return "Expired";
            case "MANUALLY_RESOLVED":
                return "Payment resolved";
            case "RECEIVED":
                return "Received by server";
            case "PARSED":
                return "Parsed by server";
            case "FAILED":
                return "Server failed";
            case "REJECTED":
                return "Rejected";
            default:
                return fallback;
        }
    }
}
