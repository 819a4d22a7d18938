package k6;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument block (Kotlin's Function1) under the name the shrinker gave it.
 */
public interface l_2 extends Function1<Object, Object> {
}
