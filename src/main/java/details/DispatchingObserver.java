package details;

import androidx.lifecycle.Observer;

import com.welrator.skinland.activity_pick.QuariRoActivity;

/**
 * LiveData observer that hands a value to its screen by kind. Kind 5: the app state of the
 * QuariRo screen changed, so its state-dependent menu is rebuilt.
 */
public final class DispatchingObserver implements Observer {
    public final int kind;
    public final Object owner;

    public DispatchingObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5:
                QuariRoActivity activity = (QuariRoActivity) owner;
                if (!activity.isFinishing()) activity.invalidateOptionsMenu();
                return;
            default:
        }
    }
}
