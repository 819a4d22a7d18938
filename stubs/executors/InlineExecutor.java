package executors;

import java.util.concurrent.Executor;

/**
 * Stands in for the direct executor of Firebase messaging's internals (not served): runs each task
 * at once on the caller's thread (app.dispatch.ServiceBinder, ActionContinuation).
 */
public final class InlineExecutor implements Executor {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
