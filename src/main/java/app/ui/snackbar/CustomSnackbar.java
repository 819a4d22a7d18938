/*
 * Snackbar built on BaseSnackbar. make attaches it to a parent found by walking up from a view,
 * chooses one of two content layouts from the theme, and sets the message and duration. setAction
 * shows or hides the action button and records hasAction. updateTimeout uses that flag with the
 * AccessibilityManager to pick a timeout, then places this snackbar's content callback into the
 * shared SnackbarQueue as the current record or as the next one.
 */
package app.ui.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.skin.ViewActionListener;
import app.dispatch.SnackbarQueue;
import app.ui.ClickDispatcher;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar extends BaseSnackbar {

    /**
     * Two theme attributes read by make. The layout choice depends on both resolving, and each is
     * read by its index in this array.
     */
    public static final int[] styleAttrs = new int[]{2130969761, 2130969763};
    public final AccessibilityManager accessibilityManager;
    public boolean hasAction;

    public CustomSnackbar(
            final Context context,
            final ViewGroup viewGroup, final SnackbarContentLayout content,
            final SnackbarContentLayout content2
    ) {
        super(context, viewGroup, content, content2);
        // Taken from the parent's context and used only by updateTimeout.
        accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static CustomSnackbar make(
            final View view,
            final String message,
            final int duration
    ) {
        ViewGroup parent = null;
        View currentView = view;

        // Traverse up the hierarchy to find a suitable parent view group.
        do {
            if (currentView instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it.
                parent = (ViewGroup) currentView;
                break;
            }
            if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoordinatorLayout in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) currentView;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    parent = (ViewGroup) currentView;
                }
            }
            // Traverse up the hierarchy
            if (currentView != null) {
                final ViewParent viewParent = currentView.getParent();
                if (viewParent instanceof View) {
                    currentView = (View) viewParent;
                } else {
                    currentView = null;
                }
            }
        } while (currentView != null);
        // Reached only when neither the view nor any ancestor is a CoordinatorLayout or a
        // FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = parent.getContext();

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Now we need to work out which layout to use.
        final TypedArray ta = context.obtainStyledAttributes(styleAttrs);
        final int mbgResId = ta.getResourceId(0, -1);
        final int mtextResId = ta.getResourceId(1, -1);

        ta.recycle();

        // getResourceId returns -1 for an unset attribute, so the first layout is inflated only
        // when the theme sets both attributes; otherwise the second layout is used.
        final boolean hasCustomLayout = mbgResId != -1 && mtextResId != -1;

        final SnackbarContentLayout content = (SnackbarContentLayout)
                inflater.inflate(hasCustomLayout ?
                                2131493018 :
                                2131492918,
                        parent,
                        false);

        // The same inflated layout is passed for both content arguments. The message view is then
        // taken from the first child of the base view.
        final CustomSnackbar snackbar = new CustomSnackbar(context, parent, content, content);
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
        contentLayout.getMessageView().setText(message);
        snackbar.duration = duration;

        return snackbar;
    }

    public final void setAction(final CharSequence text, final ViewActionListener listener) {
        final SnackbarContentLayout contentLayout =
                (SnackbarContentLayout) this.view.getChildAt(0);
        final Button actionView = contentLayout.getActionView();

        // An empty text or a null listener removes the action. hasAction stays false, so
        // updateTimeout requests no controls flag.
        if (TextUtils.isEmpty(text) || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            hasAction = false;
        } else {
            hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new ClickDispatcher(this, 2, listener));
        }
    }

    public final void updateTimeout() {
        SnackbarQueue queue = SnackbarQueue.getInstance();
        int duration = this.duration;
        // -2 stays as it is; other durations are adjusted for accessibility services
        if (duration != -2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final int feedbackFlags = (hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                        | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT;
                duration = accessibilityManager.getRecommendedTimeoutMillis(duration, feedbackFlags);
            } else if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                duration = -2;
            }
        }
        ContentCallback contentCallback = this.contentCallback;

        synchronized (queue.lock) {
            // If this snackbar is current, its record gets the new duration and its pending
            // handler messages are dropped before showRecord schedules it again. Otherwise the
            // next record is reused when it holds the same callback, or else replaced. showNext
            // then runs at once unless a current record exists and cancelRecord(…, 4) returns
            // true.
            if (queue.isCurrent(contentCallback)) {
                DurationHolder currentRecord = (DurationHolder) queue.current;
                currentRecord.duration = duration;
                ((Handler) queue.handler).removeCallbacksAndMessages(currentRecord);
                queue.showRecord((DurationHolder) queue.current);
            } else {
                boolean next = false;
                if (queue.next != null) {
                    if (((DurationHolder) queue.next).contentRef.get() == contentCallback)
                        next = true;
                }

                if (next) {
                    ((DurationHolder) queue.next).duration = duration;
                } else {
                    queue.next = new DurationHolder(duration, contentCallback);
                }
                if (queue.current == null || !queue.cancelRecord((DurationHolder) queue.current, 4)) {
                    queue.current = null;
                    queue.showNext();
                }
            }
        }
    }
}
