/*
 * Mirrors the prompt's state onto a CardView: the card becomes visible when the prompt is shown
 * and gone when it is dismissed. Any other state leaves its visibility unchanged.
 */
package app.navigation;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.github.stkent.amplify.PromptState;
import com.github.stkent.amplify.PromptStateListener;

public final class PromptVisibilityListener implements PromptStateListener {
  public PromptVisibilityListener(CardView cardView) {
    this.cardView = cardView;
  }

  public final CardView cardView;

  @Override
  public final void onStateChanged(PromptState state) {
    if (state == PromptState.PROMPT_SHOWN) {
      cardView.setVisibility(View.VISIBLE);
    } else if (state == PromptState.PROMPT_DISMISSED) {
      cardView.setVisibility(View.GONE);
    }
  }
}
