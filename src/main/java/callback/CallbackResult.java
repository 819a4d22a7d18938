package callback;

import androidx.core.util.Consumer;

import java.util.concurrent.CountDownLatch;

/**
 * A value that one thread completes and others wait for (get) or observe. An observer added after
 * completion is called at once with the value.
 */
public class CallbackResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Consumer<Object> observer;

    public void complete(Object result) {
        Consumer<Object> target;
        synchronized (this) {
            if (done.getCount() == 0) return;
            value = result;
            target = observer;
            done.countDown();
        }
        if (target != null) target.accept(result);
    }

    public void onResult(Object result) {
        complete(result);
    }

    public void observe(Consumer observer) {
        boolean completed;
        synchronized (this) {
            this.observer = observer;
            completed = done.getCount() == 0;
        }
        if (completed) observer.accept(value);
    }

    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        done.await();
        return value;
    }
}
