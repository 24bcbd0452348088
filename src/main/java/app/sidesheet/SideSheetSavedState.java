/*
 * Carries a side sheet's int state across save and restore. One constructor captures behavior.p,
 * writeToParcel appends the state after the superclass data, and the Parcel constructor reads it
 * back in that same order.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import b3.h_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import v0.b_2;

public final class SideSheetSavedState extends b_2 {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new h_2(9);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the super constructor, so the int comes from the position where writeToParcel
        // wrote it.
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.p;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
    }
}
