/*
 * Drives UploadFab visibility from nested vertical scrolling. Its direction is the reverse of
 * MoveUpFabBehavior: positive consumed dy shows the button, and any other scroll hides it. The
 * button's shown flag keeps calls from repeating.
 */
package com.welrator.skinland.utils.ui;

import app.ads.AppConfig;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welrator.skinland.utils.ui.view.UploadFab;

/**
 * Функциональность для кнопки {@code UploadFab}.
 *
 * @see UploadFab
 */
public class UploadFabBehavior extends Behavior<View> {
    public UploadFabBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                             View child,
                             View directTargetChild,
                             View target,
                             int axes,
                             int type) {
        // Throws ClassCastException if the behavior is attached to anything other than an
        // UploadFab.
        UploadFab uploadFab = (UploadFab) child;
        // Only an exact vertical axis value is accepted, so other axis combinations get no
        // onNestedScroll calls.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout,
                         View child,
                         View target,
                         int dxConsumed,
                         int dyConsumed,
                         int dxUnconsumed,
                         int dyUnconsumed,
                         int type,
                         int[] consumed) {
        UploadFab uploadFab = (UploadFab) child;
        super.onNestedScroll(coordinatorLayout,
                uploadFab,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed);

        // Zero consumed dy also takes the hide branch, so a scroll the content did not consume can
        // hide the button.
        if (dyConsumed > 0) {
            if (!uploadFab.shown) {
                uploadFab.showFab();
            }
        } else {
            // Hiding also needs AppConfig.allowUpload. When it is false, the button stays shown
            // through every scroll.
            if (uploadFab.shown && AppConfig.allowUpload) {
                uploadFab.hideFab();
            }
        }
    }
}
