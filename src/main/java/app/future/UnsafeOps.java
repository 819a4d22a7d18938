package app.future;

import sun.misc.Unsafe;

/** Compare-and-set on a CallbackResult's value slot. */
public final class UnsafeOps {
    private UnsafeOps() {
    }

    /** Stores value in the empty slot at offset; false when the slot already holds something. */
    public static boolean casValue(Unsafe unsafe, Object result, long offset, Object value) {
        return unsafe.compareAndSwapObject(result, offset, null, value);
    }
}
