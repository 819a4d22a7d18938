package k6;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument block (Kotlin's Function0) under the name the shrinker gave it.
 */
public interface a extends Function0<Object> {
}
