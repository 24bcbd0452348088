/*
 * Enumerates the possible ingest outcomes, and getEntries returns a single EnumEntries view built
 * once from values().
 */
package app.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IngestStatus {
    QUEUED,
    DUPLICATE_TRXID,
    UNTRUSTED_SENDER,
    UNPARSEABLE,
    EMPTY_SENDER,
    DUPLICATE_EXTERNAL_ID,
    PAYMENT_METHOD_DISABLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
