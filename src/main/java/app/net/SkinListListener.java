package app.net;

import com.android.volley.VolleyError;

import app.skin.model.SkinItem;

import java.util.List;

/**
 * Both callbacks carry the list of skins; onError receives one alongside the error.
 */
public interface SkinListListener {
    void onError(VolleyError error, List<SkinItem> list);

    void onSkinsDownloaded(List<SkinItem> list);
}
