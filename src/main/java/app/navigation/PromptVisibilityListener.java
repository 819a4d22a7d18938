package app.navigation;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.github.stkent.amplify.tracking.PromptViewEvent;
import com.github.stkent.amplify.tracking.interfaces.IEvent;
import com.github.stkent.amplify.tracking.interfaces.IEventListener;

public final class PromptVisibilityListener implements IEventListener {
  public PromptVisibilityListener(CardView cardView) {
    this.cardView = cardView;
  }

  public final CardView cardView;

  /**
   * The card shows on PROMPT_SHOWN and is removed from layout on PROMPT_DISMISSED. Other states
   * leave it unchanged.
   */
  @Override
  public final void notifyEventTriggered(IEvent state) {
    if (state == PromptViewEvent.PROMPT_SHOWN) {
      cardView.setVisibility(View.VISIBLE);
    } else if (state == PromptViewEvent.PROMPT_DISMISSED) {
      cardView.setVisibility(View.GONE);
    }
  }
}
