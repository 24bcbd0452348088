package app.config;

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

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final q5.a_2 $ENTRIES = a.a_2.u(values());

    public static q5.a_2 getEntries() {
        return $ENTRIES;
    }
}
