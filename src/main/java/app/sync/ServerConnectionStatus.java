package app.sync;

/**
 * CHECKING marks a connection check that is still in progress.
 */
public enum ServerConnectionStatus {
    ONLINE,
    OFFLINE,
    AUTH_FAILED,
    CHECKING;

    /**
     * The entries list is built once from values().
     */
    private static final q5.a_2 $ENTRIES = a.a_2.u(values());
    public static final ServerStatusCompanion Companion = new ServerStatusCompanion();

    public static q5.a_2 getEntries() {
        return $ENTRIES;
    }
}
