/*
 * Bridges Volley and drawable callbacks into a CallbackResult. A string response is handed to
 * App.executor as a ParseTask, so JSON parsing runs off the delivery thread. A Volley error is
 * stored in the result as a Failure, and then finish() is called. mode selects the parse: 0 reads
 * an AI job status, and any other value reads an AI async output.
 */
package app.net;

import android.graphics.drawable.BitmapDrawable;

import com.welrator.skinland.App;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import app.future.CallbackResult;
import app.future.Failure;
import app.future.UnsafeOps;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.render.DrawableListener;

import sun.misc.Unsafe;

public final class BitmapCallback implements Response.Listener, Response.ErrorListener, DrawableListener {
    public final int mode;
    public final CallbackResult task;

    public BitmapCallback(CallbackResult callbackResult, int mode) {
        this.mode = mode;
        this.task = callbackResult;
    }

    @Override
    public void onDrawableReady(BitmapDrawable bitmapDrawable) {
        int i = BmSurfaceView.INITIAL_VALUE;
        CallbackResult callbackResult = this.task;
        // A cancelled result is left untouched, so a drawable that arrives late is dropped.
        if (!callbackResult.isCancelled()) {
            callbackResult.set(bitmapDrawable);
        }
    }

    @Override
    public void onResponse(Object obj) {
        int mode = this.mode;
        String str = (String) obj;
        switch (mode) {
            case 0:
                App.executor.execute(new ParseTask(0, this.task, str));
                break;
            default:
                // Mode 1 also makes the parse overwrite ApiClient.runpodKey and endpointId.
                App.executor.execute(new ParseTask(1, this.task, str));
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches do the same thing. A null error leaves the result neither set nor
        // finished.
        switch (this.mode) {
            case 0:
                if (error != null) {
                    Failure failure = new Failure(error);
                    Unsafe unsafe = CallbackResult.UNSAFE;
                    long offset = CallbackResult.VALUE_OFFSET;
                    // Stores the failure in the result's value slot
                    UnsafeOps.casValue(unsafe, this.task, offset, failure);
                    // Runs after the store, so the result completes with the Failure already in
                    // its value slot.
                    this.task.finish();
                }
                break;
            default:
                if (error != null) {
                    Failure failure2 = new Failure(error);
                    Unsafe unsafe2 = CallbackResult.UNSAFE;
                    long offset2 = CallbackResult.VALUE_OFFSET;
                    UnsafeOps.casValue(unsafe2, this.task, offset2, failure2);
                    this.task.finish();
                }
                break;
        }
    }
}
