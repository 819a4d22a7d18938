/*
 * Dialog button handler that acts on the MainActivity held by a CallbackHolder. Action type 0
 * finishes the activity. Any other type reports USER_GAVE_POSITIVE_FEEDBACK to PromptManager and
 * then calls openPlayStore.
 */
package app.navigation;

import android.content.DialogInterface;

import com.github.stkent.amplify.FeedbackEvent;
import com.github.stkent.amplify.PromptManager;
import com.welrator.skinland.activity_main.MainActivity;

import app.ui.CallbackHolder;

public final class FeedbackDialogListener implements DialogInterface.OnClickListener {
  public final int actionType;
  public final CallbackHolder host;

  public FeedbackDialogListener(CallbackHolder host, int actionType) {
    this.actionType = actionType;
    this.host = host;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (actionType) {
      case 0 -> {
        // host.owner is cast in both branches, so it must hold a MainActivity or the click throws.
        MainActivity owner = (MainActivity) host.owner;
        owner.finish();
      }
      default -> {
        PromptManager.getInstance().notifyEvent(FeedbackEvent.USER_GAVE_POSITIVE_FEEDBACK);
        MainActivity owner = (MainActivity) host.owner;
        owner.openPlayStore();
      }
    }
  }
}
