// Stand-in for the data binding runtime's BaseObservable (runtime not served by the Maven
// registry): keeps the callbacks and tells them of a change.
package d0;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable implements i_2 {
    private final CopyOnWriteArrayList<h_2> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void c(h_2 callback) {
        callbacks.addIfAbsent(callback);
    }

    @Override
    public void removeCallback(h_2 callback) {
        callbacks.remove(callback);
    }

    public void notifyChange() {
        for (h_2 callback : callbacks) callback.onPropertyChanged(this, 0);
    }
}
