// Stand-in for the data binding runtime (androidx.databinding WeakListener, not served): a weak
// reference to the binding, with the source it observes for one local field.
package binding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ListenerReference extends WeakReference<BindingUtil> {
    public final int localFieldId;
    public final ObservableHandle observable;
    public Object target;

    public ListenerReference(BindingUtil binding, int localFieldId, ObservableHandle observable,
            ReferenceQueue<? super BindingUtil> queue) {
        super(binding, queue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }

    /** Stops observing; returns whether a source was being observed. */
    public boolean unregister() {
        boolean registered = target != null;
        if (registered) {
            observable.removeListener(target);
        }
        target = null;
        return registered;
    }
}
