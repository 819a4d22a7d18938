/*
 * One listener type serving two callers, where the caller's choice of target decides which
 * callbacks are valid. As a consent-update listener, target must be a ConsentManager, whose
 * callback receives a status code together with proxyRetention. As a task success listener, target
 * must be a Context, and the flag is saved to shared preferences. If the wrong kind of target is
 * passed, the cast in the invoked callback throws ClassCastException.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.prefs.PreferenceHelper;

public final class ConsentUpdateListener implements
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        OnSuccessListener {

    public final Object target;
    public final boolean proxyRetention;

    public ConsentUpdateListener(Object target, boolean proxyRetention) {
        this.target = target;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager consentManager = (ConsentManager) target;

        if (consentManager.consentInfo != null && consentManager.callback != null) {
            // A failure is reported as status 4, a value that none of the success mappings below
            // produce.
            consentManager.callback.handleConsentStatus(4, proxyRetention);
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) target;

        if (consentManager.consentInfo == null || consentManager.callback == null) return;
        // Maps the library's consent status to the callback's code: 0 to 5, 1 to 2, 2 to 1, 3 to
        // 3. Any other status reports nothing.
        switch (consentManager.consentInfo.getConsentStatus()) {
            case 0:
                consentManager.callback.handleConsentStatus(5, proxyRetention);
                break;
            case 1:
                consentManager.callback.handleConsentStatus(2, proxyRetention);
                break;
            case 2:
                consentManager.callback.handleConsentStatus(1, proxyRetention);
                break;
            case 3:
                consentManager.callback.handleConsentStatus(3, proxyRetention);
        }
    }

    @Override
    public void onSuccess(Object o) {
        Context appContext = (Context) target;

        SharedPreferences preferences = PreferenceHelper.getPreferences(appContext);
        SharedPreferences.Editor editor = preferences.edit();
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.putBoolean("proxy_retention", proxyRetention);
        editor.apply();
    }
}
