// Stand-in for the data binding runtime's ObservableField (runtime not served by the Maven
// registry): b = the value, e(value) = set; a change tells the observing bindings.
package d0;

public class k<T> extends BaseObservable {
    public T b;

    public k() {
    }

    public k(T value) {
        this.b = value;
    }

    public T get() { return b; }

    public void e(T value) {
        if (value != this.b) {
            this.b = value;
            notifyChange();
        }
    }
    public void set(T value) { e(value); }
}
