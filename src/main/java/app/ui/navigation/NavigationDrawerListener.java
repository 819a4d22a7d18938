/*
 * Ties a NavigationView's back-handling controller to drawer open and close events. It acts only
 * when the opened or closed drawer is that same view and ignores slide progress.
 */
package app.ui.navigation;

import app.backevents.BackEventHandler;
import app.backhandling.BackCallbackController;
import app.dispatch.RunnableDispatcher;
import app.drawer.DrawerCallbacks;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationDrawerListener implements DrawerCallbacks {

    public final NavigationView navigationView;

    public NavigationDrawerListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onSlide(float f) {
    }

    @Override
    public final void onOpened(View view) {
        NavigationView navigationView = this.navigationView;
        if (view == navigationView) {
            BackCallbackController backController = navigationView.x;
            // Throws NullPointerException on a missing controller before any task is posted. The
            // post runs RunnableDispatcher kind 7 later from the view's message queue.
            Objects.requireNonNull(backController);
            view.post(new RunnableDispatcher(7, backController));
        }
    }

    @Override
    public final void onClosed(View view) {
        NavigationView navigationView = this.navigationView;
        if (view == navigationView) {
            BackCallbackController backController = navigationView.x;
            BackEventHandler navigationRailMenuView = (BackEventHandler) backController.handler;
            // Release runs only when the controller holds a handler, and it is passed the
            // controller's view.
            if (navigationRailMenuView != null) {
                navigationRailMenuView.release((View) backController.view);
            }
            // When t is set and s is nonzero, s goes back to 0 and g is called with the current
            // width and height. A zero s skips the call.
            if (navigationView.t && navigationView.s != 0) {
                navigationView.s = 0;
                navigationView.g(navigationView.getWidth(), navigationView.getHeight());
            }
        }
    }
}
