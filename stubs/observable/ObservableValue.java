// Stand-in for the data binding runtime's ObservableField under the name some view models use
// (runtime not served by the Maven registry); it is d0.k.
package observable;

public class ObservableValue<T> extends d0.k<T> {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }
}
