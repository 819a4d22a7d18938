// Stand-in for the UMP consent SDK (com.google.android.ump, not served): a form that is dismissed at once.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
