// Stand-in for the rating/feedback prompt library: the default action after positive feedback.
package com.github.stkent.amplify;

public class DefaultAction implements FeedbackAction {
}
