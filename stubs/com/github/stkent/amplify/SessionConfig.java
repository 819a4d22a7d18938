// Stand-in for the rating/feedback prompt library: launch, session and crash triggers.
package com.github.stkent.amplify;

public class SessionConfig {
    public CountTrigger launchTrigger;
    public CountTrigger sessionTrigger;
    public final EventDispatcher dispatcher = new EventDispatcher();
    public CrashEventRegistry crashRegistry;
}
