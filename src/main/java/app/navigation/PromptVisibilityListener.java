package app.navigation;

import android.view.View;

import androidx.cardview.widget.CardView;

public final class PromptVisibilityListener implements h2.c_2 {
  public PromptVisibilityListener(CardView cardView) {
    this.cardView = cardView;
  }

  public final CardView cardView;

  /**
   * The card shows on PROMPT_SHOWN and is removed from layout on PROMPT_DISMISSED. Other states
   * leave it unchanged.
   */
  @Override
  public final void a(h2.a state) {
    if (state == g2.d_2.PROMPT_SHOWN) {
      cardView.setVisibility(View.VISIBLE);
    } else if (state == g2.d_2.PROMPT_DISMISSED) {
      cardView.setVisibility(View.GONE);
    }
  }
}
