// Stand-in for the rating/feedback prompt library: one condition for showing the prompt.
package com.github.stkent.amplify;

public interface PromptPredicate {
    boolean isMet();
}
