/*
 * Callbacks for loadWebIds: success carries no data, and failure carries the Volley error.
 */
package app.net;

import com.android.volley.VolleyError;

public interface SkinsListener {
    void onError(VolleyError error);

    void onSkinsDownloaded();
}
