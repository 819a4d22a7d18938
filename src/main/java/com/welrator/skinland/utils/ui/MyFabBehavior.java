/*
 * Extends the app bar behavior so it also drives two floating buttons while content scrolls
 * vertically. layoutDependsOn marks every UploadFab and MoveUpFab as a dependent of the app bar,
 * which is how onNestedScroll reaches them through getDependents. A positive consumed scroll shows
 * the upload button and hides the move-up button. A negative one shows the move-up button, and
 * hides the upload button only while AppConfig.allowUpload is set.
 */
package com.welrator.skinland.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.utils.ui.view.MoveUpFab;
import com.welrator.skinland.utils.ui.view.UploadFab;

import java.util.ArrayList;

import app.ads.AppConfig;

public class MyFabBehavior extends AppBarLayout.Behavior {
    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // dyConsumed is how far the scrolling content actually moved; a zero value changes neither
        // button.
        if (dyConsumed > 0) {
            // Dependents are the views that layoutDependsOn accepted, so only upload and move-up
            // buttons are visited here.
            for (View dependent : coordinatorLayout.getDependents(child)) {
                if (dependent instanceof UploadFab) {
                    UploadFab uploadFab = (UploadFab) dependent;
                    // The shown flag is checked first, so showFab is not called again on every
                    // scroll step while the button is already up.
                    if (!uploadFab.shown) {
                        uploadFab.showFab();
                    }
                }
                if (dependent instanceof MoveUpFab) {
                    MoveUpFab moveUpFab = (MoveUpFab) dependent;
                    if (moveUpFab.visible) {
                        moveUpFab.hide();
                    }
                }
            }
        } else if (dyConsumed < 0) {
            for (View dependent : coordinatorLayout.getDependents(child)) {
                if (dependent instanceof UploadFab) {
                    UploadFab uploadFab2 = (UploadFab) dependent;
                    // On reverse scroll the upload button is touched only while
                    // AppConfig.allowUpload is set; otherwise it stays as it is.
                    if (uploadFab2.shown && AppConfig.allowUpload) {
                        uploadFab2.hideFab();
                    }
                }
                if (dependent instanceof MoveUpFab) {
                    MoveUpFab moveUpFab2 = (MoveUpFab) dependent;
                    if (!moveUpFab2.visible) {
                        moveUpFab2.show();
                    }
                }
            }
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Axis flag 2 means vertical scrolling, so any vertical nested scroll is accepted even
        // when the base behavior would decline it.
        return nestedScrollAxes == 2 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, AppBarLayout view, View dependency) {
        AppBarLayout child = view;
        return (dependency instanceof UploadFab) || (dependency instanceof MoveUpFab);
    }

    /**
     * This two-argument constructor lets the behavior be named in a layout file's layout_behavior
     * attribute.
     */
    public MyFabBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
