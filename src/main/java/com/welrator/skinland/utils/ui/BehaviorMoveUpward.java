/*
 * CoordinatorLayout behavior that slides its child up while a Snackbar is shown and animates it
 * back down when the Snackbar goes away. The snackbarShown flag, shared between the change and
 * removal callbacks, makes the first at-rest change a no-op.
 */
package com.welrator.skinland.utils.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class BehaviorMoveUpward extends Behavior<View> {
    public boolean snackbarShown;

    public BehaviorMoveUpward() {
        snackbarShown = false;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent,
                                                View child,
                                                View dependency) {
        // The first change seen while the Snackbar already sits at translation 0 only sets the
        // flag. The child moves on later changes.
        if (!snackbarShown) {
            if (dependency.getTranslationY() == 0) {
                snackbarShown = true;
                return true;
            }
        }

        snackbarShown = true;
        // With a 100 px Snackbar at translation 0 the child moves to -100. At translation 100,
        // still off screen, min caps the result at 0, so the child never moves down.
        float translateY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translateY);
        return true;
    }

    @Override
    public final void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        // Animates back to the resting position and clears the flag, so the next Snackbar starts
        // again from the first-change case.
        child.animate()
                .translationY(0)
                .start();

        snackbarShown = false;
    }

    public BehaviorMoveUpward(Context context, AttributeSet attrs) { super(context, attrs); }
}
