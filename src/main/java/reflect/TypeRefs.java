package reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references (Reflection.getOrCreateKotlinClass), merged by the shrinker under this name. */
public final class TypeRefs {
    private TypeRefs() {
    }

    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
