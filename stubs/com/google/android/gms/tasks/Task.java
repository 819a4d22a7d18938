// Stand-in for Google Play services tasks (com.google.android.gms.tasks, not served): a result that
// completes once, with listeners and continuations run on the given executor when it does.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that completes once, with continuations run on their executors; it lacks most of the
 * library Task's listener methods.
 */
public class Task<TResult> {

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /**
     * Unlike the library, a failed task throws IllegalStateException here instead of
     * RuntimeExecutionException, and a canceled one returns its result instead of throwing
     * CancellationException.
     */
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new IllegalStateException(exception);
            return result;
        }
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            if (exception != null) throw new IllegalStateException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.complete(continuation.then(this), null, false);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        }));
        return next;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                Task<R> inner = continuation.then(this);
                inner.whenComplete(() -> next.complete(inner.result, inner.exception, inner.canceled));
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        }));
        return next;
    }

    boolean complete(TResult value, Exception error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    private void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }
}
