package app.net;

import app.http.RequestError;

import java.util.List;

/**
 * Both callbacks carry an untyped List; onError receives one alongside the error.
 */
public interface SkinListListener {
    void onError(RequestError error, List list);

    void onSkinsDownloaded(List list);
}
