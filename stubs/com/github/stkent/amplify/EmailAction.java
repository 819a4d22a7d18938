// Stand-in for the rating/feedback prompt library: feedback by e-mail to these addresses.
package com.github.stkent.amplify;

public class EmailAction implements FeedbackAction {
    public String[] emails;
}
