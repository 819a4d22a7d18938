// Stand-in for the rating/feedback prompt library: moves the prompt view between its states.
package com.github.stkent.amplify;

import java.util.ArrayList;
import java.util.List;

public class PromptPresenter {
    /** State 2 is the first question; the others dismiss the prompt. */
    public static final int STATE_QUESTION = 2;

    public final List<PromptStateListener> listeners = new ArrayList<>();

    public void moveToState(int state, boolean animate) {
        PromptState shown = state == STATE_QUESTION ? PromptState.PROMPT_SHOWN : PromptState.PROMPT_DISMISSED;
        for (PromptStateListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(shown);
        }
    }
}
