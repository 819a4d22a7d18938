package functions;

import app.fragments.MySkinsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback run with the result of a save on a fragment. Kind 5 (MySkinsFragment): a new custom
 * skin was stored; the list, newest first, is scrolled to the top on the main thread to show it.
 */
public final class FragmentCallback implements Function1<Object, Unit>, app.handlers.ValueHandler {
    public final int kind;
    public final Object fragment;

    public FragmentCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 5 && value != null) {
            MySkinsFragment myskins = (MySkinsFragment) fragment;
            myskins.handler.postDelayed(() -> {
                if (myskins.isAdded() && myskins.adapterMySkins != null) myskins.scrollToTop();
            }, 300L);
        }
        return Unit.INSTANCE;
    }
}
