package app.reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers for JSON instance creation, through Gson's ReflectionHelper.
 */
public final class ReflectionUtil {
    /** The reflection access filter in force; none is set. */
    public static com.bumptech.glide.f_2 accessFilter;

    private ReflectionUtil() {
    }

    /** The constructor as "Type(ParamType, ...)". */
    public static String describe(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
