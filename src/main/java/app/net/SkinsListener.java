package app.net;

import app.http.RequestError;

/**
 * onSkinsDownloaded carries no data; results arrive by another path.
 */
public interface SkinsListener {
    void onError(RequestError error);

    void onSkinsDownloaded();
}
