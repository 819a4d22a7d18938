/*
 * Receives two results for a SkinFragment. The upload dialog's result stores uploadedSkinId as the
 * skin item's web id and pushes the item to the view model. The storage permission answer, when
 * granted, replays a click on the primary button. When denied with no rationale to show, it offers
 * a snackbar whose Settings action opens the app's system settings page.
 */
package app.ui.skin;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentResultListener;
import com.google.android.material.snackbar.SnackbarContentLayout;

import com.welrator.skinland.R;

public final class UploadResultCallback implements androidx.activity.result.ActivityResultCallback<Boolean>, FragmentResultListener {

    public final SkinFragment fragment;

    public UploadResultCallback(SkinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // A missing key reads as 0, which is then stored as the web id.
        int uploadId = result.getInt("uploadedSkinId");
        fragment.skinItemViewModel.skinItem.setWebId(uploadId);
        fragment.skinItemViewModel.updateNetSkinData(fragment.skinItemViewModel.skinItem);
    }

    @Override
    public void onActivityResult(Boolean param1) {
        boolean isAllowed = (Boolean) param1;
        if (Boolean.valueOf(isAllowed)) {
            fragment.binding.primaryButton.callOnClick();
            return;
        }

        // If a rationale is still due, the request can be shown again, so no snackbar appears.
        // Denied without one is the case where only the settings page can grant the permission.
        if (fragment.getActivity() == null ||
                ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
            return;
        }

        // The empty text is replaced below through the message view; duration 0 is
        // Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(fragment.requireView(), "", 0);
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        Context context = snackbar.getContext();
        ((Snackbar.SnackbarLayout) snackbarView).setBackgroundColor(
                fragment.getActivity().getApplicationContext().getColor(R.color.E_castleton_green));
        ((SnackbarContentLayout) snackbarView.getChildAt(0))
                .getMessageView().setText(context.getText(2131886500));

        // ViewActionListener action 0 casts its target back to this callback to reach the
        // fragment's activity.
        snackbar.setAction(context.getText(R.string.settings),
                new ViewActionListener(0, this));

        snackbar.show();
    }
}
