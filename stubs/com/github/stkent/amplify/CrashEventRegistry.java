// Stand-in for the rating/feedback prompt library: listeners for the APP_CRASHED event.
package com.github.stkent.amplify;

public class CrashEventRegistry extends PromptManager.EventRegistry {
    public final EventDispatcher dispatcher;
    public final int version;

    public CrashEventRegistry(EventDispatcher dispatcher, int version) {
        this.dispatcher = dispatcher;
        this.version = version;
        // crashes are counted beside the other events, in the manager's store
        this.counts = PromptManager.instance.eventRegistry.counts;
    }
}
