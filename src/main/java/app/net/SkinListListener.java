package app.net;

import com.android.volley.VolleyError;

import java.util.List;

/**
 * Both callbacks carry an untyped List; onError receives one alongside the error.
 */
public interface SkinListListener {
    void onError(VolleyError error, List list);

    void onSkinsDownloaded(List list);
}
