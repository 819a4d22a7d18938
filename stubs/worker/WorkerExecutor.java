package worker;

import java.util.concurrent.Executor;

/**
 * Stands in for the direct executor of Firebase messaging's internals (not served)
 * (app.dispatch.ServiceBinder's executor constructor).
 */
public final class WorkerExecutor implements Executor {
    public final int kind;

    public WorkerExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
