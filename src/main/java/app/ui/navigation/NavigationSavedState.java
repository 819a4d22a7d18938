/*
 * Saved view state that carries a Bundle after the superclass state. The parcel constructor reads
 * in the same order that writeToParcel writes, so the two orders must stay matched.
 */
package app.ui.navigation;

import app.parcel.ParcelCreator;
import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class NavigationSavedState extends AbsSavedState {
    public static final Parcelable.Creator<NavigationSavedState> CREATOR = new ParcelCreator(5);
    public Bundle bundle;

    public NavigationSavedState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        this.bundle = in.readBundle(classLoader);
    }

    public NavigationSavedState(Parcelable superState) {
        // The bundle stays null until a caller assigns it; a null bundle is written and read back
        // as null.
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(this.bundle);
    }
}
