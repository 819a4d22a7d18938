/*
 * Receives the outcome of the UserMessagingPlatform.loadConsentForm call that ConsentManager
 * starts. On success it stores the form in the manager and reports action 1; on failure it reports
 * action 2. Neither does anything unless the manager still has consent information and a callback.
 */
package app.dialogs;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final ConsentManager consentManager;

    public ConsentFormLoadListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        if (consentManager.consentInfo != null && consentManager.callback != null) {
            consentManager.callback.handleConsentAction(2);
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        if (consentManager.consentInfo != null && consentManager.callback != null) {
            // Stored before the callback runs so that the handler for action 1 can read the loaded
            // form from the manager.
            consentManager.consentForm = consentForm;
            consentManager.callback.handleConsentAction(1);
        }
    }
}
