package androidx.lifecycle;

/**
 * A LiveData observer (lifecycle's Observer) under the name the shrinker gave it: d receives each
 * changed value.
 */
public interface N_2 extends Observer<Object> {
    void d(Object value);

    @Override
    default void onChanged(Object value) {
        d(value);
    }
}
