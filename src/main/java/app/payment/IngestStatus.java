package app.payment;

import compat.CompatUtils;

import enums.EnumEntryList;

public enum IngestStatus {
    QUEUED,
    DUPLICATE_TRXID,
    UNTRUSTED_SENDER,
    UNPARSEABLE,
    EMPTY_SENDER,
    DUPLICATE_EXTERNAL_ID,
    PAYMENT_METHOD_DISABLED;

    /**
     * Built once from values(), so entry order follows declaration order and ordinals.
     */
    private static final EnumEntryList $ENTRIES = CompatUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
