// Stand-in for the rating/feedback prompt library: what the prompt view shows.
package com.github.stkent.amplify;

public enum PromptState {
    PROMPT_SHOWN, PROMPT_DISMISSED
}
