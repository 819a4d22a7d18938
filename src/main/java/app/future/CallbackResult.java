package app.future;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;

import sun.misc.Unsafe;

/**
 * A result that one side completes and others wait for or chain on. A failure is first stored in
 * the value slot (UnsafeOps.casValue at VALUE_OFFSET) and then published by finish().
 */
public class CallbackResult<T> extends CompletableFuture<T> {
    public static final Unsafe UNSAFE;
    public static final long VALUE_OFFSET;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
            VALUE_OFFSET = UNSAFE.objectFieldOffset(CallbackResult.class.getDeclaredField("value"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The value slot: a result or a Failure, written once. */
    private volatile Object value;

    /** Completes with value; false when the result was already complete. */
    @SuppressWarnings("unchecked")
    public boolean set(Object value) {
        return complete((T) value);
    }

    /** Publishes what the value slot holds: a Failure completes exceptionally, anything else normally. */
    @SuppressWarnings("unchecked")
    public void finish() {
        Object slot = value;
        if (slot instanceof Failure) {
            completeExceptionally(((Failure) slot).exception);
        } else {
            complete((T) slot);
        }
    }
}
