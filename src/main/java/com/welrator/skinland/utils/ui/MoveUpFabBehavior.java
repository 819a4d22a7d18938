/*
 * Shows or hides a MoveUpFab from nested vertical scroll events in a CoordinatorLayout, and defers
 * the button's layout to a posted task. The button's public visible flag is the shared state, so
 * hide and show are called only on a real change. The child view must be a MoveUpFab, or the casts
 * throw ClassCastException.
 */
package com.welrator.skinland.utils.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

import visibility.FabVisibilityListener;

import viewhelpers.FabLayoutTask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welrator.skinland.utils.ui.view.MoveUpFab;

/**
 * Меняет видимость кнопки {@link MoveUpFab} в зависимости от направления прокрутки.
 */
public class MoveUpFabBehavior extends Behavior<View> {
    /**
     * Layout-inflation constructor, used when the behavior is named in layout attributes.
     */
    public MoveUpFabBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                             View child,
                                             View directTargetChild,
                                             View target,
                                             int axes,
                                             int type) {
        MoveUpFab button = (MoveUpFab) child;
        // Exact equality, so only a pure vertical axis value starts tracking. Any other axis value
        // returns false and no nested scroll calls follow.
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
        MoveUpFab button = (MoveUpFab) child;
        super.onNestedScroll(coordinatorLayout,
                button,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed);

        // Positive consumed dy hides the button. Otherwise it is shown only when dyUnconsumed is
        // also zero or negative, so a scroll whose leftover dy is positive changes nothing.
        if (dyConsumed > 0) {
            if (button.visible) {
                button.visible = false;
                button.hide();
            }
        } else {
            if (dyUnconsumed <= 0) {
                if (!button.visible) {
                    button.visible = true;
                    // The visible flag is set before show or hide, so repeated scroll events
                    // during the animation do not restart it.
                    button.show(new FabVisibilityListener(0));
                }
            }
        }
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        MoveUpFab fab = (MoveUpFab) child;
        // Positioning runs later through the posted task. Returning true tells the parent this
        // behavior handled the child's layout for this pass.
        fab.post(new FabLayoutTask(this, parent, fab, layoutDirection));
        return true;
    }
}
