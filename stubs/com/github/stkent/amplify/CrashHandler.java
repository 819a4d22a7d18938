// Stand-in for the rating/feedback prompt library: counts a crash, then hands it to the handler it wraps.
package com.github.stkent.amplify;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final SessionConfig config;
    public final Thread.UncaughtExceptionHandler wrapped;

    public CrashHandler(SessionConfig config, Thread.UncaughtExceptionHandler wrapped) {
        this.config = config;
        this.wrapped = wrapped;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (config.crashRegistry != null) {
            config.crashRegistry.record("APP_CRASHED");
        }
        if (wrapped != null) {
            wrapped.uncaughtException(thread, error);
        }
    }
}
