// Stand-in for the data binding runtime's ObservableBoolean (runtime not served by the Maven
// registry): b = the value, e(value) = set; a change tells the observing bindings.
package d0;

public class j_2 extends BaseObservable {
    public boolean b;

    public j_2() {
    }

    public j_2(boolean value) {
        this.b = value;
    }

    public boolean get() { return b; }

    public void e(boolean value) {
        if (value != this.b) {
            this.b = value;
            notifyChange();
        }
    }
    public void set(boolean value) { e(value); }
}
