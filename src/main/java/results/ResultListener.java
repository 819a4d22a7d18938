package results;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import com.welrator.skinland.activity_main.MainActivity;

import app.dialogs.UploadDialog;

/**
 * Fragment results that MainActivity receives from its dialogs. kind 1: "DemoDialog" asks with
 * openForm=true for the consent form. kind 2: "UploadRulesDialog" reports with accepted=true that
 * the upload rules were accepted, and the upload dialog opens.
 */
public final class ResultListener implements FragmentResultListener {
    public final MainActivity activity;
    public final int kind;

    public ResultListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 1) {
            if (result.getBoolean("openForm") && activity.consentManager != null) {
                activity.consentManager.loadConsentForm(activity);
            }
        } else if (result.getBoolean("accepted")) {
            DialogFragment uploadDialog = new UploadDialog();
            uploadDialog.setCancelable(false);
            uploadDialog.show(activity.getSupportFragmentManager(), "UploadDialog");
        }
    }
}
