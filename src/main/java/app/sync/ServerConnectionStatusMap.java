package app.sync;

public abstract class ServerConnectionStatusMap {
    public static final int[] $SwitchMap$app$sync$ServerConnectionStatus;

    static {
        // Maps each constant's ordinal to a switch case number starting at 1; a slot stays 0 for a
        // constant with no mapping.
        int[] mapping = new int[ServerConnectionStatus.values().length];
        try {
            mapping[ServerConnectionStatus.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServerConnectionStatus.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServerConnectionStatus.AUTH_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServerConnectionStatus.CHECKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sync$ServerConnectionStatus = mapping;
    }
}
