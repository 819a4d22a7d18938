// Stand-in for the data binding runtime's ObservableBoolean under its real name (runtime not
// served by the Maven registry); it is d0.j_2.
package androidx.databinding;

public class ObservableBoolean extends d0.j_2 {
    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        super(value);
    }
}
