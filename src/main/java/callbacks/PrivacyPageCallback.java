package callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welrator.skinland.getconsent.PrivacyActivity;

/**
 * Answer of the privacy-page request: the HTML fills the WebView; on failure the bundled copy is
 * shown with the error card. The spinner is hidden either way.
 */
public final class PrivacyPageCallback implements Response.Listener<String>, Response.ErrorListener {
    public final PrivacyActivity activity;

    public PrivacyPageCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String html) {
        if (activity.isFinishing()) return;
        activity.webView.loadDataWithBaseURL("https://api.service.example/", html, "text/html", "utf-8", null);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.isFinishing()) return;
        activity.webView.loadUrl("file:///android_asset/privacy.html");
        activity.errorCard.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
