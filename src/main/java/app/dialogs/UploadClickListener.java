/*
 * One click listener type serves all of UploadDialog's buttons, with action picking the behaviour:
 * 0 opens a PNG picker, 1 closes the dialog reporting no upload, 2 switches the model type, 3
 * opens SkinViewGLActivity on the current skin, and any other value validates the input and starts
 * the upload.
 */
package app.dialogs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.skinrenderer.SkinViewGLActivity;

public final class UploadClickListener implements View.OnClickListener {
    public final int action;
    public final UploadDialog dialog;

    public UploadClickListener(UploadDialog uploadDialog, int i) {
        this.action = i;
        this.dialog = uploadDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        UploadDialog uploadDialog = this.dialog;
        switch (i) {
            case 0:
                Intent intent = new Intent();
                intent.setType("image/png");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The result arrives in PickImageResultHandler.onActivityResult, which was
                // registered with this launcher.
                uploadDialog.pickImageLauncher.launch(intent);
                return;
            case 1:
                uploadDialog.showResultDialog(false);
                return;
            case 2:
                if (uploadDialog.getActivity() != null && !uploadDialog.getActivity().isFinishing() && uploadDialog.skinViewModel.getModelType() != null) {
                    // Only "Steve" becomes "Alex"; any other stored value, "Alex" included,
                    // becomes "Steve".
                    if (uploadDialog.skinViewModel.getModelType().equals("Steve")) {
                        uploadDialog.skinViewModel.setModelType("Alex");
                    } else {
                        uploadDialog.skinViewModel.setModelType("Steve");
                    }
                    if (uploadDialog.skinViewModel.getSkinModelBitmap().getValue() != null) {
                        // showSkinPreview stores the model type that renderPreview returns, so the
                        // label set next shows that value, which may differ from the one just
                        // toggled. With no bitmap, the toggle is kept but nothing is redrawn.
                        uploadDialog.showSkinPreview((Bitmap) uploadDialog.skinViewModel.getSkinModelBitmap().getValue(), uploadDialog.skinViewModel.getModelType());
                        uploadDialog.modelTypeView.setText(uploadDialog.skinViewModel.getModelType());
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (uploadDialog.getActivity() != null && !uploadDialog.getActivity().isFinishing() && uploadDialog.skinViewModel.getSkinModelBitmap().getValue() != null) {
                    Intent skinViewIntent = new Intent(uploadDialog.getActivity(), SkinViewGLActivity.class);
                    skinViewIntent.putExtra("model", uploadDialog.skinViewModel.getModelType());
                    // Bitmap is Parcelable, so the skin itself travels in the intent; run and
                    // rotate both start off.
                    skinViewIntent.putExtra("bitmap", (Parcelable) uploadDialog.skinViewModel.getSkinModelBitmap().getValue());
                    skinViewIntent.putExtra("run", false);
                    skinViewIntent.putExtra("rotate", false);
                    uploadDialog.startActivity(skinViewIntent);
                    // Applied right after startActivity, so the viewer opens with these animations
                    // instead of the default transition.
                    uploadDialog.getActivity().overridePendingTransition(R.anim.modal_in, R.anim.model_out);
                    return;
                }
                return;
            default:
                if (uploadDialog.getActivity() != null && !uploadDialog.getActivity().isFinishing()) {
                    // The checks run in order, so a missing skin shakes the crop button before an
                    // empty name shakes the name field. Only an empty name is caught here; names
                    // that are too short are refused by SkinUploadRunnable.
                    if (uploadDialog.skinViewModel.getSkinModelBitmap().getValue() == null) {
                        uploadDialog.animateView(uploadDialog.cropButton);
                        return;
                    } else if (uploadDialog.nameInput.getText().toString().isEmpty()) {
                        uploadDialog.animateView(uploadDialog.nameInput);
                        return;
                    } else {
                        App.executor.execute(new SkinUploadRunnable(uploadDialog, uploadDialog.getActivity().getApplicationContext(), 1));
                        return;
                    }
                }
                return;
        }
    }
}
