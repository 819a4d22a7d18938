package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value computed once on first use (Kotlin's synchronized lazy) under the name the code uses. */
public final class LazyValue implements Lazy {
    private final Lazy lazy;

    public LazyValue(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
