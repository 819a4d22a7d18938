package callback;

import android.view.View;

/**
 * The long-click side of a binding with click callbacks. Bindings implement one of the two names
 * the generated code gives this method.
 */
public interface ClickListenerCallback {
    default boolean onLongClick(View view) {
        return _internalCallbackOnLongClick(view);
    }

    default boolean _internalCallbackOnLongClick(View view) {
        return false;
    }
}
