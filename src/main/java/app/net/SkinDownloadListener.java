package app.net;

import app.http.RequestError;
import app.skin.model.SkinItem;

/**
 * Receives either one downloaded SkinItem or the error that ended the download.
 */
public interface SkinDownloadListener {
    void onError(RequestError error);

    void onSkinDownloaded(SkinItem skinItem);
}
