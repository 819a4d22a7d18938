package app.json;

/**
 * Makes a new instance of one type for JSON reading (the role of Gson's ObjectConstructor).
 */
public interface InstanceFactory {
    Object createInstance();
}
