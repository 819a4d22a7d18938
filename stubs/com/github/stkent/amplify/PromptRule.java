// Stand-in for the rating/feedback prompt library: a rule on a time in milliseconds.
package com.github.stkent.amplify;

public interface PromptRule {
    boolean isSatisfied(long time);
}
