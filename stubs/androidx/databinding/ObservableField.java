// Stand-in for the data binding runtime's ObservableField (runtime not served by the Maven
// registry), under its public name; the value and change notice are those of d0.k.
package androidx.databinding;

public class ObservableField<T> extends d0.k<T> {
    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
    }
}
