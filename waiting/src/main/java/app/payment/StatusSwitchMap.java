package app.payment;

import data.CaptureResult;

public abstract class StatusSwitchMap {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        // Sized to every CaptureResult constant; an unmapped constant keeps 0, which matches no
        // case.
        int[] iArr = new int[CaptureResult.values().length];
        // NoSuchFieldError is swallowed so a constant removed from CaptureResult leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            iArr[CaptureResult.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CaptureResult.DUPLICATE_TRXID.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CaptureResult.DUPLICATE_EXTERNAL_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
