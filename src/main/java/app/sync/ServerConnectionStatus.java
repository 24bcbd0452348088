package app.sync;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ServerStatusCompanion Companion = new ServerStatusCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
