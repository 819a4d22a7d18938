/*
 * Handles dialog results for a SkinFragment, with mode choosing the source. Mode 0 answers a
 * consent dialog by opening ShareSkinDialog for the current skin. Any other mode answers the
 * "BottomDialogSaveSkin" key, where callback 1 shows a reward ad, closes the activity or shows a
 * toast, and callback 2 queues a RunnableDispatcher on the app executor. Other keys and values are
 * ignored.
 */
package app.ui.skin;

import android.os.Bundle;
import android.widget.Toast;

import app.dialogs.ShareSkinDialog;
import app.dispatch.RunnableDispatcher;
import app.skin.model.SkinItem;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import androidx.fragment.app.FragmentResultListener;

public final class DialogResultCallback implements FragmentResultListener {
    public final int mode;
    public final SkinFragment fragment;

    public DialogResultCallback(SkinFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        if (mode != 0) {
            if (key.equals("BottomDialogSaveSkin")) {
                int num = bundle.getInt("callback");
                if (num == 1) {
                    if (App.prefsManager.enabled) {
                        // A modeCount of exactly 4 diverts to the reward ad and skips closing the
                        // activity.
                        if (App.modeCount == 4) {
                            fragment.statsViewModel.showActivityRewardAd(true);
                            return;
                        }
                        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                            fragment.getActivity().finish();
                            // Called right after finish so the slide animations replace the
                            // default exit transition.
                            fragment.getActivity().overridePendingTransition(R.anim.set_slide_down, R.anim.set_slide_up);
                            return;
                        }
                        return;
                    }
                    // Any earlier toast is cancelled first, so repeated results replace the
                    // message instead of stacking up.
                    if (fragment.toast != null) {
                        fragment.toast.cancel();
                    }
                    fragment.toast = Toast.makeText(fragment.requireContext(), 2131886416, 0);
                    fragment.toast.show();
                    return;
                }
                if (num == 2) {
                    App.executor.execute(new RunnableDispatcher(10, this));
                    return;
                }
                return;
            }
            return;
        }
        // A missing "accepted" key reads as false, so nothing opens.
        if (bundle.getBoolean("accepted")) {
            SkinItem item = fragment.skinItemViewModel.skinItem;
            Bundle safeBundle = new Bundle();
            safeBundle.putParcelable("skinItem", item);
            ShareSkinDialog dialog = new ShareSkinDialog();
            dialog.setArguments(safeBundle);
            // Not cancelable, so a back press or an outside tap does not dismiss the share dialog.
            dialog.setCancelable(false);
            dialog.show(fragment.getChildFragmentManager(), "ShareSkinDialog");
        }
    }
}
