// Stand-in for the data binding runtime's ObservableBoolean under the name some view models use
// (runtime not served by the Maven registry); it is d0.j_2.
package observable;

public class ObservableFlag extends androidx.databinding.ObservableBoolean {
    public ObservableFlag() {
    }

    public ObservableFlag(boolean value) {
        super(value);
    }
}
