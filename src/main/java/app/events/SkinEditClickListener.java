/*
 * Handles clicks in the skin edit dialog, with type choosing the action: 0 and 1 turn the Alex
 * model flag on or off, 2 dismisses the dialog, and any other value saves. Saving runs
 * BackgroundTask kind 0 on App.executor. When its CompletableFuture yields a record, the listener
 * posts back to the view to hand that record to the dialog.
 */
package app.events;

import java.util.concurrent.CompletableFuture;

import android.content.Context;
import android.view.View;

import com.welrator.skinland.App;

import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;

public final class SkinEditClickListener implements View.OnClickListener {
    public final int type;
    public final SkinEditDialog dialog;

    public SkinEditClickListener(SkinEditDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.viewModel.setIsAlex(true);
                return;
            case 1:
                this.dialog.viewModel.setIsAlex(false);
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                // Save stops early if the activity is gone or finishing. It saves only when a view
                // model exists and the skin is in the Custom category, so for other skins this
                // click sends no result.
                SkinEditDialog dialog = this.dialog;
                if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
                    return;
                }
                com.bumptech.glide.c_2.I(dialog.getActivity().getApplicationContext(), dialog.nameInput);
                if (dialog.viewModel != null) {
                    if (dialog.skinItem.getCategory().equals(SkinCategory.Custom.getValue())) {
                        boolean val = Boolean.TRUE.equals(dialog.viewModel.isAlex().getValue());
                        Context context = dialog.getActivity().getApplicationContext();
                        // The model string follows the view model's flag, and a null flag counts
                        // as Steve because only Boolean.TRUE selects Alex.
                        String model = val ? "Alex" : "Steve";

                        CompletableFuture future = new CompletableFuture();
                        App.executor.execute(new BackgroundTask(dialog, context, model, future, 0));

                        // The result is handled on the UI thread once the background task
                        // completes the future. A null result means the image was not saved or
                        // loading failed, and then no result is sent.
                        future.thenAccept(result -> view.post(() -> {
                            SkinItem editedSkinItem = (SkinItem) result;
                            if (editedSkinItem != null) {
                                dialog.showEditDialog(editedSkinItem);
                            }
                        }));
                    }
                }

                return;
        }
    }
}
