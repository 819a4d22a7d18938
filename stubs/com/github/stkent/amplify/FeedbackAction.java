// Stand-in for the rating/feedback prompt library: what happens after the user's answer.
package com.github.stkent.amplify;

public interface FeedbackAction {
}
