/*
 * Observer for ShareSkinDialog's LiveData, with two modes. Mode 0 receives a skin bitmap: if the
 * view model's model bitmap passes a check, it draws a scaled, blur-bordered skin preview and a
 * cape preview and stores the model type. Any other mode receives an UploadResponse, clears the
 * loading flag and shows a message according to the response code. A successful upload stores the
 * web id, updates the local skin on App.executor and opens the uploaded dialog.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.N_2;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.models.volley_upload.UploadResponse;

import kotlin.Pair;
import app.image.BlurBorderTransform;

import app.util.CursorUtil;

public final class ShareSkinObserver implements N_2 {

    public final int mode;
    public final ShareSkinDialog dialog;

    public ShareSkinObserver(ShareSkinDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void d(Object t) {

        if(mode == 0){

            Bitmap bitmap = (Bitmap) t;
            // The observed bitmap only gates the work. The preview is built from the view model's
            // skin bitmap, which may be null.
            if(bitmap != null) {
                Bitmap newBitmap = (Bitmap) dialog.skinViewModel.getSkinModelBitmap().getValue();
                String model = dialog.skinItem.getModel();
                // Clears any earlier error text before a new preview is drawn.
                dialog.responseView.setText("");

                float displayDensity = dialog.getResources().getDisplayMetrics().density;

                if(newBitmap != null){
                    if (com.bumptech.glide.c_2.e(newBitmap)) {
                        float padding = dialog.getResources().getDimension(R.dimen.default_padding);
                        int width = (int) padding;
                        // A skin taller than 32 pixels gets a square thumbnail; a shorter one gets
                        // half the height. With 24 px padding, a 64-pixel-tall skin gives 24x24
                        // and a 32-pixel-tall skin gives 24x12.
                        int height = newBitmap.getHeight() > 32 ?
                                width : (int) (padding / 2.0F);
                        Bitmap scaledSkin =
                                Bitmap.createScaledBitmap(newBitmap, width, height,false);
                        Bitmap blurredSkin =
                                BlurBorderTransform.addBlurBorder(scaledSkin, width, height, false);
                        dialog.skinPreview.setImageBitmap(blurredSkin);

                        // Uses width for both preview dimensions. The returned pair holds the
                        // preview bitmap first and the model type string second.
                        Pair pair = CursorUtil.createPreview(newBitmap, displayDensity,
                                width, width,
                                model, Boolean.TRUE);
                        dialog.capePreview.setImageBitmap((Bitmap) pair.getFirst());
                        dialog.skinViewModel.setModelType((String) pair.getSecond());

                    } else {
                        Toast.makeText(dialog.getContext(), dialog.getString(R.string.bad_small_size_skin),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(dialog.getContext(), dialog.getString(R.string.skin_issue), Toast.LENGTH_SHORT).show();
                }
            }

        } else {

            final UploadResponse uploadResponse =
                    (UploadResponse) t;

            // Cleared before any code is handled, so the loading state ends even for codes not
            // listed below.
            dialog.skinViewModel.loading.set(false);

            switch (uploadResponse.getCode()) {

                case -1:

                    // Code -1 shows the server's message text as it is.
                    Toast.makeText(dialog.getActivity(), uploadResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    break;

                case 0:

                    try {

                        // For code 0 the message carries the new web id as text. A non-numeric
                        // message falls to the catch and is shown as a bad-response error instead.
                        final int webId = Integer.parseInt(uploadResponse.getMessage());
                        dialog.skinItem.setWebId(webId);
                        // Update Local Skin
                        App.executor.execute(new SkinShareTask(dialog, 0));
                        Toast.makeText(dialog.getActivity(), R.string.skin_uploaded, Toast.LENGTH_SHORT).show();
                        dialog.showUploadedDialog(webId);

                    } catch (NumberFormatException e) {
                        dialog.responseView.setText(R.string.bad_json);
                        dialog.animateView(dialog.responseView);
                    }

                    break;

                case 1:

                    dialog.responseView.setText(R.string.server_issue);
                    dialog.animateView(dialog.responseView);
                    break;

                case 2:

                    dialog.responseView.setText(R.string.github_issue);
                    dialog.animateView(dialog.responseView);
                    break;

                case 3:

                    dialog.responseView.setText(R.string.block_issue);
                    dialog.animateView(dialog.responseView);
                    // Code 3 also marks the block in the view model, and tells the parent under
                    // "ShareSkinDialogBlock" while the activity is alive.
                    dialog.skinViewModel.setBlock();

                    if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
                        return;
                    }
                    Bundle actionBundle = new Bundle();
                    actionBundle.putBoolean("block", true);
                    dialog.getParentFragmentManager().setFragmentResult("ShareSkinDialogBlock", actionBundle);
                    break;

                case 4:

                    dialog.responseView.setText(R.string.bad_json);
                    dialog.animateView(dialog.responseView);
                    break;

                case 5:

                    dialog.responseView.setText(R.string.bad_skin);
                    dialog.animateView(dialog.responseView);
                    break;

                // Any other code changes only the loading flag.
                default:
            }
        }
    }
}
