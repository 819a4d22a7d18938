/*
 * Adapts one stored triple of target, flag and payload to three callback interfaces, and the
 * method that gets invoked decides how the fields are read. apply forwards them with its argument
 * to a static method. onUpdated reads them as a skin list fragment, its loading flag and a result.
 * then reads them as a Context, an Intent and a foreground flag, which ServiceBinder uses to turn
 * a failed service start into a bind.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.applovin.impl.h5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.ads.AdTaskDispatcher;
import result.SkinListResult;
import app.updates.UpdateCallback;
import executors.InlineExecutor;
import function.ObjectFunction;
import app.navigation.SkinListFragment;
import platform.SdkVersions;

public final class ActionContinuation implements Continuation, UpdateCallback, ObjectFunction {
    public final Object target;
    public final boolean flag;
    public final Object payload;

    /**
     * ServiceBinder.dispatchIntent calls this with a Context, an Intent and the foreground flag,
     * the shape that then expects.
     */
    public ActionContinuation(Object target, Parcelable payload, boolean flag) {
        this.target  = target;
        this.payload = payload;
        this.flag    = flag;
    }

    public ActionContinuation(SkinListFragment fragment, boolean flag, SkinListResult config) {
        this.target  = fragment;
        this.flag    = flag;
        this.payload = config;
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b_2.J(
                (com.applovin.impl.sdk.ad.b_2) target,
                (MotionEvent) payload,
                flag,
                (h5_2) value);
    }

    @Override
    public void onUpdated() {
        SkinListFragment fragment = (SkinListFragment) target;
        SkinListResult config = (SkinListResult) payload;
        // Nothing is applied when getActivity() is null or reports finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // The loading flag is set before handleResult runs, so the result handling sees the
            // new value.
            fragment.loadingFlag = flag;
            if (SkinListFragment.sShowHint && !fragment.skinsAdapter.currentItems.isEmpty()) {
                fragment.handler.postDelayed(fragment.messageRunnable, 100L);
            }
            fragment.handleResult(config);
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        Context context     = (Context) target;
        Intent  intent      = (Intent)  payload;
        boolean useService  = flag;

        // On Oreo or later, a start result of 402 sends the intent through bindToService, with the
        // foreground flag as executeOnUiThread. Any other result, or an older platform, returns
        // the task unchanged. The version check comes first, so on older platforms the result is
        // never read or unboxed.
        return SdkVersions.isOreoOrLater() && ((Integer) task.getResult()).intValue() == 402
                ? ServiceBinder.bindToService(context, intent, useService)
                        .continueWith(new InlineExecutor(0), new AdTaskDispatcher(2))
                : task;
    }
}
