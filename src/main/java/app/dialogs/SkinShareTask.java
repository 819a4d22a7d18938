/*
 * Small UI and storage steps for ShareSkinDialog, chosen by action: 0 saves the dialog's SkinItem
 * through the Room DAO, 1 shows the success toast, and any other value shows the upload rules text
 * and shakes the name field.
 */
package app.dialogs;

import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.welrator.skinland.App;
import com.welrator.skinland.R;

import app.skin.model.SkinItem;
import runtime.Preconditions;

public final class SkinShareTask implements Runnable {
    public final int action;
    public final ShareSkinDialog dialog;

    public SkinShareTask(ShareSkinDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int i = this.action;
        ShareSkinDialog shareSkinDialog = this.dialog;
        switch (i) {
            case 0:
                SkinItem skinItem = shareSkinDialog.skinItem;
                // Fails fast, before touching the database, when the dialog has no item.
                Preconditions.checkNotNull(skinItem, "skinItem");
                // Database writes must run off the main thread
                if (!c_2.K()) {
                    App.roomDb.skinDao().upsert(skinItem);
                    return;
                }
                throw new RuntimeException("This is main thread");
            case 1:
                // This step needs the main thread, so SkinUploadTask reaches it through
                // mainHandler.
                Toast.makeText(shareSkinDialog.getActivity(), R.string.skin_ok, 0).show();
                return;
            default:
                shareSkinDialog.responseView.setText(R.string.upload_rules_info);
                shareSkinDialog.animateView(shareSkinDialog.nameInput);
                return;
        }
    }
}
