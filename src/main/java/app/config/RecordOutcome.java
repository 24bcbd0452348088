/*
 * Enumerates nine outcome constants in declaration order; getEntries returns them as an
 * EnumEntries list built once from values().
 */
package app.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordOutcome {
    PENDING,
    IN_FLIGHT,
    DELIVERED,
    FAILED,
    IGNORED,
    ACCEPTED_FIRST_SEEN,
    SPAM_UNTRUSTED_SENDER,
    IGNORED_UNPARSEABLE,
    IGNORED_DUPLICATE_TRXID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
