/*
 * Glide listener that feeds a loaded skin bitmap into a skin renderer, either a SkinFragment's
 * (mode 0) or a SkinViewGLActivity's (any other mode). On both success and failure it posts a task
 * to the UI thread for the progress bar. On success it stores the bitmap, sets isNew by the
 * bitmap's height and hands the bitmap to the renderer with the isAlex flag.
 */
package app.ui.skin;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.dispatch.RunnableDispatcher;
import com.welrator.skinland.skinrenderer.SkinViewGLActivity;
import com.welrator.skinland.view_models.BackgroundTask;

public final class ImageLoadListener implements RequestListener {
    public final int mode;
    public final Object target;

    public ImageLoadListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target2, boolean isFirstResource) {
        // The spinner goes as it does after a load, so a failed picture does not spin forever.
        switch (mode) {
            case 0: {
                SkinFragment fragment2 = (SkinFragment) this.target;
                if (fragment2.progressBar != null && fragment2.getActivity() != null && !fragment2.getActivity().isFinishing()) {
                    fragment2.getActivity().runOnUiThread(new RunnableDispatcher(9, this));
                }
                // Returning true tells Glide the event is handled, so no Glide target receives the
                // failure.
                return true;
            }
            default: {
                SkinViewGLActivity skinViewGLActivity = (SkinViewGLActivity) this.target;
                if (skinViewGLActivity.progressBar != null) {
                    skinViewGLActivity.runOnUiThread(new BackgroundTask(15, this));
                }
                return true;
            }
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target viewTarget, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                SkinFragment fragment2 = (SkinFragment) this.target;
                // If the view is gone or the renderer is not set up yet, the bitmap is dropped and
                // the spinner is left as it is.
                if (fragment2.progressBar != null && fragment2.renderer != null && fragment2.getActivity() != null && !fragment2.getActivity().isFinishing()) {
                    fragment2.getActivity().runOnUiThread(new RunnableDispatcher(9, this));
                    fragment2.skinBitmap = bitmap;
                    // Heights 64 and 128 set isNew, for example a 64x64 or 128x128 image. Any
                    // other height, such as 32, leaves isNew as it was, because nothing here
                    // resets it.
                    if (bitmap.getHeight() == 64 || fragment2.skinBitmap.getHeight() == 128) {
                        fragment2.isNew = true;
                    }
                    fragment2.renderer.setSkinBitmap(fragment2.skinBitmap, fragment2.skinItemViewModel.skinItem.isAlex(), fragment2.isNew);
                }
                // True keeps Glide from also delivering the bitmap to its target, so the bitmap
                // reaches the renderer only through the call above.
                return true;
            }
            default: {
                Bitmap bitmap = (Bitmap) resource;
                SkinViewGLActivity skinViewGLActivity = (SkinViewGLActivity) this.target;
                if (skinViewGLActivity.progressBar != null && skinViewGLActivity.renderer != null) {
                    skinViewGLActivity.runOnUiThread(new BackgroundTask(15, this));
                    skinViewGLActivity.bitmap = bitmap;
                    if (bitmap.getHeight() == 64 || skinViewGLActivity.bitmap.getHeight() == 128) {
                        skinViewGLActivity.isNew = true;
                    }
                    // Unlike mode 0, isAlex comes from the activity's own field rather than from a
                    // skin item.
                    skinViewGLActivity.renderer.setSkinBitmap(skinViewGLActivity.bitmap, skinViewGLActivity.isAlex, skinViewGLActivity.isNew);
                }
                return true;
            }
        }
    }
}
