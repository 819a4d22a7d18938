package details;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.welrator.skinland.activity_details.DetailsActivity;

/**
 * Kind 0: the details stats model asks for the rewarded ad that unlocks a save (true shows it).
 * Kind 5: the app's list state changed, so the host rebuilds its options menu.
 */
public final class DispatchingObserver implements Observer<Object> {
    public final int kind;
    public final Activity activity;

    public DispatchingObserver(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            if (Boolean.TRUE.equals(value)) {
                ((DetailsActivity) activity).lifecycleHelper.showRewardedAd(true);
            }
        } else {
            activity.invalidateOptionsMenu();
        }
    }
}
