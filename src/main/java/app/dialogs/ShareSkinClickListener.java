/*
 * Click handler for ShareSkinDialog. Mode 0 dismisses. Any other mode checks the name field: it
 * animates the field when empty, otherwise it runs a SkinUploadTask on App.executor so the upload
 * stays off the main thread.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import com.welrator.skinland.App;

public final class ShareSkinClickListener implements View.OnClickListener {

    public final int mode;
    public final ShareSkinDialog dialog;

    public ShareSkinClickListener(ShareSkinDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        if(mode == 0) {
            dialog.dismiss();
        } else {

            if(dialog.getActivity() == null || dialog.getActivity().isFinishing()) return;

            // The name is not trimmed, so a name made only of spaces passes this check.
            if(dialog.nameInput.getText().toString().isEmpty()){
                dialog.animateView(dialog.nameInput);
            } else {
                // The task is given the application context rather than the activity.
                final Context context = dialog.getActivity().getApplicationContext();
                App.executor.execute(new SkinUploadTask(dialog, context, 0));
            }
        }
    }
}
