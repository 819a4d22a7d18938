package resource;

/** A loaded value or the error that prevented it (exactly one of them is set). */
public final class Resource<T> {
    public final T data;
    public final Throwable error;

    public Resource(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
