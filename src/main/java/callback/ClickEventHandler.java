package callback;

import android.view.View;

/**
 * The click side of a binding with click callbacks: sourceId tells which view's callback fired.
 * Bindings implement one of the two names the generated code gives this method.
 */
public interface ClickEventHandler {
    default void onClick(int sourceId, View view) {
        _internalCallbackOnClick(sourceId, view);
    }

    default void _internalCallbackOnClick(int sourceId, View view) {
    }
}
