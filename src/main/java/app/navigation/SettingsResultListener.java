package app.navigation;

import android.os.Bundle;

import com.welrator.skinland.App;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.models.SkinColor;

import fragment.ResultListener;

/**
 * Handles the fragment results for the color filter ({@link #KIND_COLOR})
 * and for the moderation toggle (any other kind).
 */
public final class SettingsResultListener implements ResultListener {

    private static final int KIND_COLOR = 1;

    public final MainActivity activity;
    public final int          kind;

    public SettingsResultListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The key is ignored. Routing depends only on the kind fixed at construction, and every kind
     * other than KIND_COLOR is treated as a moderation result.
     */
    @Override
    public void onResult(Bundle data, String key) {
        switch (kind) {
            case KIND_COLOR:
                applyColor(data);
                break;
            default:
                applyModeration(data);
                break;
        }
    }

    private void applyColor(Bundle data) {
        SkinColor color = (SkinColor) data.getSerializable("color");
        // A null App.adsConfig counts as different. The interstitial, the filter change and the
        // "set_color" event happen only on a difference, while the search view is reset in every
        // case.
        if (App.adsConfig == null || !App.adsConfig.equals(color)) {
            activity.showInterstitial();
            activity.skinsViewModel.setFilterColor(color);
            Bundle params = androidx.datastore.preferences.protobuf.f_2.k("item_name", color != null
                    ? String.format("#%06X", 0xFFFFFF & App.adsConfig.getColor())
                    :"null");
            App.analytics.a(params, "set_color");
        }
        activity.resetSearchView();
    }

    private void applyModeration(Bundle data) {
        // A missing "moderate" key reads as false and does nothing. The value applied comes from
        // App.moderate, not from the bundle.
        if (data.getBoolean("moderate")) {
            activity.skinsViewModel.setModeration(App.moderate);
            boolean enabled = App.moderate;
            Bundle params = new Bundle();
            params.putString("staus", String.valueOf(enabled));
            App.analytics.a(params, "moderation");
        }
    }
}
