/*
 * A one-shot pre-draw callback. On the first pre-draw pass it unregisters itself from the anchor
 * view's tree observer. If the behavior's a_3 still equals the state captured at construction, it
 * calls behavior.e with the component cast to FloatingActionButton, the anchor view, the button's
 * o.b and false. Returning false cancels that one draw pass.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import app.widgetstate.ExpandableComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;

    public final View anchorView;
    public final int targetState;

    public final ExpandableComponent fabAnimation;
    public ExpandPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, ExpandableComponent component) {
        this.behavior = expandableBehavior;
        this.anchorView = view;
        this.targetState = i;
        this.fabAnimation = component;
    }

    @Override
    public final boolean onPreDraw() {
        this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.a_3 == this.targetState) {
            FloatingActionButton floatingActionButton = (FloatingActionButton) this.fabAnimation;

            expandableBehavior.e(floatingActionButton, anchorView, floatingActionButton.o.b, false);
        }
        return false;
    }
}
