// Stand-in for the rating/feedback prompt library: told when the prompt shows or is dismissed.
package com.github.stkent.amplify;

public interface PromptStateListener {
    void onStateChanged(PromptState state);
}
