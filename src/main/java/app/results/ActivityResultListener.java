package app.results;

/** Receives the value a finished job or result delivers. */
public interface ActivityResultListener {
    void accept(Object value);
}
