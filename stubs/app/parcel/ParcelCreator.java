package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.navigation.NavigationSavedState;

/**
 * Stands in for the saved-state creator of Material's NavigationView (an anonymous class there),
 * which app.ui.navigation.NavigationSavedState names by kind 5.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new NavigationSavedState(in, loader);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new NavigationSavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new NavigationSavedState[size];
    }
}
