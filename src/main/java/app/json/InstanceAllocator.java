package app.json;

import com.google.gson.internal.UnsafeAllocator;

/**
 * Creates instances without calling a constructor, through Gson's UnsafeAllocator.
 */
public final class InstanceAllocator {
    public static final InstanceAllocator shared = new InstanceAllocator();

    private InstanceAllocator() {
    }

    public Object allocate(Class type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
