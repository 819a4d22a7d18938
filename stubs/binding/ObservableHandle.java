// Stand-in for the data binding runtime (androidx.databinding ObservableReference, not served): a
// listener that follows one observed source for a binding.
package binding;

import androidx.lifecycle.LifecycleOwner;

public interface ObservableHandle {
    void setLifecycleOwner(LifecycleOwner lifecycleOwner);

    void addListener(Object source);

    void removeListener(Object source);
}
