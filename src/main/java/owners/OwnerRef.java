package owners;

/** The adapter a row belongs to. */
public final class OwnerRef {
    public final Object adapter;

    public OwnerRef(Object adapter) {
        this.adapter = adapter;
    }
}
