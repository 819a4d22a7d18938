package app.client;

import android.os.Parcel;

/**
 * Stands in for a parcelable request of Play services' internals (not served)
 * (app.adapters.MultiHandler).
 */
public interface ParcelPayload {
    void writeToParcel(Parcel parcel, int flags);
}
