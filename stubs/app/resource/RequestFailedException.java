package app.resource;

import com.google.android.gms.common.api.Status;

/**
 * Stands in for Play services' API exception (not served): a failed call with its status, as
 * app.install.AppInstallInfo reads it.
 */
public class RequestFailedException extends Exception {
    public final Status status;

    public RequestFailedException(Status status) {
        super(status.a + ": ");
        this.status = status;
    }
}
