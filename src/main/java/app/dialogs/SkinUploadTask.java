/*
 * Upload steps for ShareSkinDialog, chosen by action. Action 0 must run on a background thread. It
 * hashes the stored bitmap and waits for FindSkinByHashTask on the IO dispatcher to complete a
 * future. If a match comes back, it records the found web id on the SkinItem and saves it;
 * otherwise it starts a new upload through the view model once the name is long enough. Any other
 * action calls c_2.I on the name field, and action 0 posts that step to mainHandler before the
 * upload begins.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.welrator.skinland.App;
import com.welrator.skinland.R;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import app.skin.model.SkinItem;
import app.skin.model.Upload;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import lookup.FindSkinByHashTask;
import runtime.Preconditions;

public final class SkinUploadTask implements Runnable {
    public final int action;
    public final Context context;
    public final ShareSkinDialog dialog;

    public SkinUploadTask(ShareSkinDialog dialog, Context context, int i) {
        this.action = i;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.action;
        Context context = this.context;
        ShareSkinDialog shareSkinDialog = this.dialog;
        switch (i) {
            case 0:
                Handler handler = shareSkinDialog.mainHandler;
                // Skipped when the dialog was detached, or its activity started finishing, while
                // the task was queued.
                if (shareSkinDialog.isAdded() && shareSkinDialog.getActivity() != null && !shareSkinDialog.getActivity().isFinishing()) {
                    Bitmap bitmap = (Bitmap) shareSkinDialog.skinViewModel.getSkinModelBitmap().getValue();
                    if (bitmap != null) {
                        String skinName = shareSkinDialog.nameInput.getText().toString();
                        try {
                            // c_2.H gives the value the lookup is keyed on.
                            String hash = c_2.H(bitmap);
                            Preconditions.checkNotNull(hash, "hash");
                            Preconditions.checkNotNull(skinName, "skinName");
                            CompletableFuture callbackResult = new CompletableFuture();
                            // Looks up an already uploaded skin with the same hash in the background
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindSkinByHashTask(hash, skinName, callbackResult, null));

                            // Blocks until the coroutine completes the future; null means no
                            // earlier upload was found, so a new one is needed.
                            Upload upload = (Upload) callbackResult.get();
                            if (upload != null) {
                                // The web id is set on the dialog's item before the upsert, so the
                                // stored row carries it.
                                shareSkinDialog.skinItem.setWebId(upload.getWebId());
                                SkinItem skinItem = shareSkinDialog.skinItem;
                                Preconditions.checkNotNull(skinItem, "skinItem");
                                if (!c_2.K()) {
                                    App.roomDb.skinDao().upsert(skinItem);
                                    handler.post(new SkinShareTask(shareSkinDialog, 1));
                                    // The success toast is posted first, and then the web id goes
                                    // to the parent through showUploadedDialog.
                                    shareSkinDialog.showUploadedDialog(upload.getWebId());
                                } else {
                                    throw new RuntimeException("This is main thread");
                                }
                            } else {
                                String modelType = shareSkinDialog.skinViewModel.getModelType();
                                String deviceId = c_2.C(context);
                                // A name under two grapheme clusters, such as "A", is refused with
                                // the rules message; "Ab" passes.
                                if (ShareSkinDialog.countCharacters(skinName) < 2) {
                                    handler.post(new SkinShareTask(shareSkinDialog, 2));
                                } else {
                                    // loading is an observable flag, which may be set from a
                                    // non-main thread. The call on c_2.I is posted to mainHandler before
                                    // the upload starts.
                                    handler.post(new SkinUploadTask(shareSkinDialog, context, 1));
                                    shareSkinDialog.skinViewModel.loading.set(true);

                                    shareSkinDialog.skinViewModel.uploadSkin(bitmap, modelType, skinName, deviceId);
                                }
                            }
                        } catch (ExecutionException | InterruptedException e) {
                            // Restores the interrupt flag that InterruptedException clears, so
                            // code further up this thread can still see it.
                            if (e instanceof InterruptedException) {
                                Thread.currentThread().interrupt();
                            }
                            // The failure toast is posted because this catch runs on the
                            // background thread.
                            handler.post(() -> Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
                        }
                    }
                }
                return;
            default:
                c_2.I(context, shareSkinDialog.nameInput);
                return;
        }
    }
}
