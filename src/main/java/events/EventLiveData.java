package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for one-off events: an observer gets only the values set after it started observing,
 * never the value that was current when it subscribed. So a list fragment that is created later
 * does not replay an old filter, colour or search change.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        final int startVersion = version;
        super.observe(owner, new Observer<T>() {
            private int seenVersion = startVersion;

            @Override
            public void onChanged(T value) {
                if (version > seenVersion) {
                    seenVersion = version;
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }
}
