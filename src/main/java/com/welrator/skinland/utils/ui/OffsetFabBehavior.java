/*
 * Lays out a floating button with the coordinator's default placement. For a MoveUpFab only, it
 * then shifts the button down by the height of the first AppBarLayout child. Other buttons keep
 * the default position.
 */
package com.welrator.skinland.utils.ui;

import com.google.android.material.floatingactionbutton.FloatingActionButton.Behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.skinland.utils.ui.view.MoveUpFab;

public class OffsetFabBehavior extends Behavior {
    public OffsetFabBehavior(Context context, AttributeSet attributeSet) {
        super();
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, FloatingActionButton view, int layoutDirection) {
        View floatingActionButton = (FloatingActionButton) view;
        // Default placement has to run first, because the offset below is added to the position it
        // sets.
        coordinatorLayout.onLayoutChild(floatingActionButton, layoutDirection);
        if (floatingActionButton instanceof MoveUpFab) {
            // Push the move-up button below the first app bar found.
            AppBarLayout appBarLayout;
            int i = 0;
            while (true) {
                if (i >= coordinatorLayout.getChildCount()) {
                    // With no app bar among the children, the button stays where the default
                    // layout put it.
                    appBarLayout = null;
                    break;
                }
                View childAt = coordinatorLayout.getChildAt(i);
                if (childAt instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) childAt;
                    break;
                }
                i++;
            }
            if (appBarLayout != null) {
                // Example: an app bar 168 pixels tall moves both edges of the button down by 168
                // pixels.
                floatingActionButton.offsetTopAndBottom(appBarLayout.getHeight());
            }
        }
        // Returning true tells CoordinatorLayout this child is already laid out, so it skips its
        // own layout pass for it.
        return true;
    }
}
