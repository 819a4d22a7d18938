// Stand-in for the data binding runtime (androidx.databinding ViewDataBinding, not served) under
// the name the LiveData listener uses; the runtime itself is d0.r_2.
package binding;

import android.view.View;

import d0.f_2;
import d0.r_2;

public abstract class BindingUtil extends r_2 {
    /** True while the binding is registering its observers; changes arriving then are dropped. */
    public boolean registeringObserver;

    protected BindingUtil(f_2 component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
