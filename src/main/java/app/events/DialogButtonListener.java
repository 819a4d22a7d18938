/*
 * Shared click handler for ReasonDialog's buttons, where mode picks the action. Mode 0 dismisses
 * the dialog; any other mode hands a RunnableDispatcher for the dialog to the app executor.
 */
package app.events;

import android.view.View;

import app.dispatch.RunnableDispatcher;

import com.welrator.skinland.App;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final ReasonDialog dialog;

    public DialogButtonListener(ReasonDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // The work runs on the executor instead of the main thread.
                App.executor.execute(new RunnableDispatcher(11, this.dialog));
                return;
        }
    }
}
