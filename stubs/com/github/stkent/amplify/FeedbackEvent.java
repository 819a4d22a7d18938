// Stand-in for the rating/feedback prompt library: the events it counts.
package com.github.stkent.amplify;

public enum FeedbackEvent {
    USER_GAVE_POSITIVE_FEEDBACK, USER_GAVE_CRITICAL_FEEDBACK, USER_DECLINED_FEEDBACK;

    public String getKey() {
        return name();
    }
}
