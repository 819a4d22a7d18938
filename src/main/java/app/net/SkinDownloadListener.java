/*
 * Callbacks for a single skin download: either an error or the finished SkinItem.
 */
package app.net;

import com.android.volley.VolleyError;
import app.skin.model.SkinItem;

public interface SkinDownloadListener {
    void onError(VolleyError error);

    void onSkinDownloaded(SkinItem skinItem);
}
