/*
 * Holds the consent state for the main activity and starts the two asynchronous steps of the
 * consent flow. requestConsentUpdate asks ConsentInformation for a fresh status, and
 * ConsentUpdateListener reports it. loadConsentForm loads the form through
 * ConsentFormLoadListener. Results come back through callback, so consentInfo, activity and
 * callback must be set before either method is called.
 */
package app.dialogs;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.welrator.skinland.activity_main.MainActivity;

import app.navigation.ConsentFlowHandler;

public final class ConsentManager {

    public static int instanceCount;

    /**
     * Set to true when an update request starts. Nothing in this class sets it back.
     */
    public boolean requesting;

    public ConsentInformation consentInfo;
    public ConsentForm consentForm;

    public ConsentFlowHandler callback;

    public MainActivity activity;
    public ConsentFormDismissListener dismissListener;

    public final void loadConsentForm(final Context context) {
        if (consentInfo == null) {
            return;
        }
        if (!consentInfo.isConsentFormAvailable()) {
            // Action 3 tells the callback that no form is available, so nothing is loaded. This
            // call requires callback to be set.
            callback.handleConsentAction(3);
        } else {
            ConsentFormLoadListener loadListener = new ConsentFormLoadListener(this);
            UserMessagingPlatform.loadConsentForm(context, loadListener, loadListener);
        }
    }

    public final void requestConsentUpdate(boolean proxyRetention) {
        if (consentInfo == null || activity == null) {
            return;
        }

        // Built with default parameters only.
        final ConsentRequestParameters consentRequestParameters =
                new ConsentRequestParameters.Builder().build();
        requesting = true;
        ConsentUpdateListener consentUpdateListener =
                new ConsentUpdateListener(this, proxyRetention);
        consentInfo.requestConsentInfoUpdate(activity, consentRequestParameters, consentUpdateListener, consentUpdateListener);
    }
}
