/*
 * Called when the consent form closes. It sends action 4 to the manager's callback only when a
 * callback is set and the stored ConsentInformation reports status 3; otherwise it does nothing,
 * and the FormError is ignored.
 */
package app.dialogs;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager consentManager;

    public ConsentFormDismissListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (consentManager.callback == null) return;
        if (consentManager.consentInfo == null || consentManager.consentInfo.getConsentStatus() != 3)
            return;
        consentManager.callback.handleConsentAction(4);
    }
}
