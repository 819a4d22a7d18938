package app.ui.skin;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar$SnackbarLayout;
import com.google.android.material.snackbar.SnackbarContentLayout;

import com.welrator.skinland.R;
import s0.P;

/**
 * Receives two results for the skin fragment: the uploaded skin id from a fragment result, and the
 * storage permission grant.
 */
public final class UploadResultCallback implements g.b_2, P {

    public final SkinFragment fragment;

    public UploadResultCallback(SkinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void x(Bundle result, String requestKey) {
        // getInt returns 0 when the key is missing, so a result without an id sets the web id to
        // 0.
        int uploadId = result.getInt("uploadedSkinId");
        fragment.skinItemViewModel.skinItem.setWebId(uploadId);
        fragment.skinItemViewModel.updateNetSkinData(fragment.skinItemViewModel.skinItem);
    }

    @Override
    public void d(Object param1) {
        boolean isAllowed = (Boolean) param1;
        if (Boolean.valueOf(isAllowed)) {
            // On a grant, the primary button is clicked again so the action that needed the
            // permission runs.
            fragment.binding.primaryButton.callOnClick();
            return;
        }

        if (fragment.o() == null ||
                J.a.d(
                        fragment.o(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
            return;
        }

        X3.h_2 snackbar = X3.h_2.f(fragment.X, "", 0);
        ViewGroup snackbarView = snackbar.i;
        Context context = snackbar.h;
        ((Snackbar$SnackbarLayout) snackbarView).setBackgroundColor(
                fragment.o().getApplicationContext().getColor(R.color.E_castleton_green));
        ((SnackbarContentLayout) snackbarView.getChildAt(0))
                .getMessageView().setText(context.getText(2131886500));

        // The snackbar action opens the app details settings page through ViewActionListener case
        // 0.
        snackbar.g(context.getText(R.string.settings),
                new ViewActionListener(0, this));

        snackbar.h();
    }
}
