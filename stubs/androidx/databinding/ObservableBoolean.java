// Stand-in for the data binding runtime's ObservableBoolean (runtime not served by the Maven
// registry), under its public name; the state and change notice are those of d0.j_2.
package androidx.databinding;

public class ObservableBoolean extends d0.j_2 {
    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        super(value);
    }
}
