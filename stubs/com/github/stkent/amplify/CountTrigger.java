// Stand-in for the rating/feedback prompt library: met once an event has happened `count` times.
package com.github.stkent.amplify;

public class CountTrigger {
    public final long count;

    public CountTrigger(long count) {
        this.count = count;
    }

    public boolean isMet(long times) {
        return times >= count;
    }

    public String getDescription() {
        return "at least " + count + " times";
    }
}
