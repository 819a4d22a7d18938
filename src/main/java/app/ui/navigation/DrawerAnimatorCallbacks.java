/*
 * Routes Animator lifecycle events to one of several receivers chosen by an integer kind, so one
 * listener class serves drawer closing, state-listener forwarding, insets animations, transition
 * bookkeeping and a default callback. Both Object fields are cast according to kind, so each kind
 * needs the matching types at construction. For kind 3, the start and end handlers together keep a
 * transition's running-animator list in step.
 */
package app.ui.navigation;

import app.collection.CompactMap;
import app.transition.TrackedTransition;
import app.viewcompat.AnimationStateListener;
import app.viewcompat.InsetsAnimation;
import app.viewcompat.InsetsAnimationDispatcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.onesignal.F_2;
import com.onesignal.a2_2;

public final class DrawerAnimatorCallbacks extends AnimatorListenerAdapter {

    public final int kind;
    public final Object secondary;
    public final Object target;

    public DrawerAnimatorCallbacks(Object secondary, int kind, Object target) {
        this.kind = kind;
        this.secondary = secondary;
        this.target = target;
    }

    /**
     * Stores its arguments crossed over: the View becomes secondary and the first argument becomes
     * target. This fits kind 2, where onAnimationEnd casts target to InsetsAnimation and secondary
     * to View.
     */
    public DrawerAnimatorCallbacks(Object secondary, View target, int kind) {
        this.kind = kind;
        this.secondary = target;
        this.target = secondary;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 1 reacts to a cancel; other kinds fall to the adapter's empty handler. Android
        // also calls onAnimationEnd after a cancel, so kind 3 still removes its animator there.
        switch (this.kind) {
            case 1: {
                ((AnimationStateListener) this.target).onCancel();
                break;
            }
            default: {
                super.onAnimationCancel(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator currentAnimator) {
        switch (this.kind) {
            case 0: {
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                drawerLayout.c((NavigationView) this.secondary, false);
                // Resets the scrim to the base color whose alpha ScrimConstants.scrimAlpha holds,
                // undoing the fade toward zero alpha that ScrimAlphaUpdateListener kind 0 applies.
                drawerLayout.setScrimColor(-1728053248);
                break;
            }
            case 1: {
                ((AnimationStateListener) this.target).onEnd();
                break;
            }
            case 2: {
                InsetsAnimation insetsAnimation = (InsetsAnimation) this.target;
                // Forces the fraction to 1 before dispatching the end, so views reached by the end
                // dispatch read a completed fraction.
                insetsAnimation.impl.setFraction(1.0f);
                View view = (View) secondary;
                InsetsAnimationDispatcher.dispatchEnd(view);
                break;
            }
            // Undoes the add that onAnimationStart kind 3 made and drops the animator's entry from
            // the shared map, so neither keeps a finished animator.
            case 3: {
                ((CompactMap) this.target).remove(currentAnimator);
                ((TrackedTransition) this.secondary).currentAnimators.remove(currentAnimator);
                break;
            }
            default: {
                // Any kind outside 0 to 3 lands here. F_2.a runs first and the callback after it;
                // a null callback is skipped.
                F_2 f = (F_2) this.secondary;
                F_2.a(f);
                a2_2 callback = (a2_2) this.target;
                if (callback != null) {
                    callback.a();
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1: {
                ((AnimationStateListener) this.target).onStart();
                break;
            }
            case 3: {
                ((TrackedTransition) this.secondary).currentAnimators.add(animator);
                break;
            }
            default: {
                super.onAnimationStart(animator);
                break;
            }
        }
    }
}
