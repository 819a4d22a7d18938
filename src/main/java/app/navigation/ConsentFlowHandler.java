package app.navigation;

import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.welrator.skinland.activity_main.MainActivity;

import fragment.ResultListener;

import consent.ConsentStatusResolver;

import app.ads.AppConfig;
import app.dialogs.ConsentManager;

/**
 * Reacts to the steps of the consent flow run by {@link ConsentManager} and
 * keeps the secondary upload FAB in sync with {@link AppConfig#allowUpload}.
 */
public final class ConsentFlowHandler implements ResultListener {

    public final MainActivity activity;

    public ConsentFlowHandler(MainActivity activity) {
        this.activity = activity;
    }

    /** Continues the consent flow for the given status and error flag. */
    public void handleConsentStatus(int status, boolean error) {
        // Statuses whose ordinal falls outside 0–4 are ignored. Ordinal 2 retries loading the form
        // only when error is set. Ordinals 3 and 4 both report the update.
        switch (ConsentStatusResolver.ordinal(status)) {
            case 0:
                activity.consentManager.loadConsentForm(
                        activity.getApplicationContext());
                break;
            case 1:
                activity.applyConsentChoice();
                break;
            case 2:
                if (error) {
                    activity.consentManager.loadConsentForm(
                            activity.getApplicationContext());
                } else {
                    activity.applyConsentChoice();
                }
                break;
            case 3:
                MainActivity.onConsentUpdated(activity);
                break;
            case 4:
                MainActivity.onConsentUpdated(activity);
                break;
        }
    }

    /** Drive the next step in the consent state machine. */
    public void handleConsentAction(int step) {
        // Steps whose ordinal falls outside 0–3 are ignored. Ordinals 2 and 3 both apply the
        // stored consent choice.
        switch (ConsentStatusResolver.ordinal(step)) {
            case 0:
                ConsentManager consentManager = activity.consentManager;
                ConsentForm form = consentManager.consentForm;
                if (form != null) {
                    MainActivity host = consentManager.activity;
                    if (host != null) {
                        form.show(host, consentManager.dismissListener);
                        // Leaving here skips the fallback below, so a shown form does not also
                        // trigger step 2 at once.
                        break;
                    }
                }
                // No form or no host to show it on: continue with step 2.
                consentManager.callback.handleConsentAction(2);
                break;
            case 1:
                MainActivity.onConsentUpdated(activity);
                break;
            case 2:
                activity.applyConsentChoice();
                break;
            case 3:
                activity.applyConsentChoice();
                break;
        }
    }

    /**
     * Enable or disable the secondary upload FAB depending on
     * {@link AppConfig#allowUpload}.
     */
    @Override
    public void onResult(Bundle data, String requestKey) {
        // Data and key are ignored, and the static flag is re-read on every result.
        activity.secondaryUploadFab.setEnabled(
                AppConfig.allowUpload);
    }
}
