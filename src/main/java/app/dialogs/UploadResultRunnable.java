/*
 * Main-thread UI steps for UploadDialog: action 0 shows the success toast and closes the dialog
 * reporting an upload, while any other value shows the rules text and shakes the name field.
 */
package app.dialogs;

import android.widget.Toast;

import com.welrator.skinland.R;

public final class UploadResultRunnable implements Runnable {
    public final int action;
    public final UploadDialog dialog;

    public UploadResultRunnable(UploadDialog uploadDialog, int i) {
        this.action = i;
        this.dialog = uploadDialog;
    }

    @Override
    public final void run() {
        int i = this.action;
        UploadDialog uploadDialog = this.dialog;
        switch (i) {
            case 0:
                Toast.makeText(uploadDialog.getActivity(), R.string.skin_ok, 0).show();
                // Closes only when the activity is still there; the toast has already been shown
                // either way.
                uploadDialog.showResultDialog(true);
                return;
            default:
                uploadDialog.responseView.setText(R.string.upload_rules_info);
                uploadDialog.animateView(uploadDialog.nameInput);
                return;
        }
    }
}
