// Stand-in for the UMP consent SDK (com.google.android.ump, not served). Consent status is always
// NOT_REQUIRED, no form is available, and loading a form reports a failure. Callbacks arrive on the
// main thread, as with the SDK.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands out one shared consent object that never contacts a server, unlike the SDK.
 */
public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new NotRequiredConsentInformation();
        }
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // This stub ignores the context and fetches no form: it always posts a failure, whereas
        // the SDK loads a configured form.
        new Handler(Looper.getMainLooper()).post(
                () -> onFailure.onConsentFormLoadFailure(new FormError(2, "No consent form is required")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class NotRequiredConsentInformation implements ConsentInformation {

        @Override
        public int getConsentStatus() {
            return ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // This stub ignores the activity and parameters and always posts success, whereas the
            // SDK first requests consent information.
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }
}
