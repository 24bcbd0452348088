package b3;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SideSheetSavedState;

/**
 * Stand-in for Material's merged Parcelable creator; kind 9, the side sheet's saved state, is the only one
 * the first commit uses.
 */
public final class h_2 implements Parcelable.ClassLoaderCreator<SideSheetSavedState> {
    /** kind picks the class a merged creator makes; here it is always 9. */
    public h_2(int kind) {
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source) {
        return new SideSheetSavedState(source, null);
    }

    @Override
    public SideSheetSavedState[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
