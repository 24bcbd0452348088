package app.payment;

public abstract class StatusSwitchMap {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        // Sized to every IngestStatus constant; an unmapped constant keeps 0, which matches no
        // case.
        int[] iArr = new int[IngestStatus.values().length];
        // NoSuchFieldError is swallowed so a constant removed from IngestStatus leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            iArr[IngestStatus.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[IngestStatus.DUPLICATE_TRXID.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[IngestStatus.DUPLICATE_EXTERNAL_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
