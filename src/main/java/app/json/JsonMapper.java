package app.json;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Reads a JSON object into a new instance of a class: each key sets the field of the same name
 * (int, long, double, boolean or String); keys the object lacks leave the field's default.
 */
public final class JsonMapper {
    public Object parse(Class type, String json) throws Exception {
        JSONObject object = new JSONObject(json);
        Constructor constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object result = constructor.newInstance();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) {
                continue;
            }
            field.setAccessible(true);
            Class fieldType = field.getType();
            String name = field.getName();
            if (fieldType == int.class) {
                field.setInt(result, object.getInt(name));
            } else if (fieldType == long.class) {
                field.setLong(result, object.getLong(name));
            } else if (fieldType == double.class) {
                field.setDouble(result, object.getDouble(name));
            } else if (fieldType == boolean.class) {
                field.setBoolean(result, object.getBoolean(name));
            } else if (fieldType == String.class) {
                field.set(result, object.isNull(name) ? null : object.getString(name));
            }
        }
        return result;
    }
}
