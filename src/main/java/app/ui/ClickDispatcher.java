/*
 * One click listener routes by kind. Kinds 0 and 1 pass a row's text to the callback of a
 * SelectionAdapter or a VariantAdapter, kind 2 runs a wrapped listener as a Snackbar action, and
 * any other kind confirms an UploadRulesDialog. owner and payload are cast differently for each
 * kind, so whoever creates one must pair each kind with the matching types. Only kind 2 uses the
 * clicked view.
 */
package app.ui;

import app.dialogs.UploadRulesDialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.preference.PreferenceManager;

import com.welrator.skinland.App;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The arguments come in the order owner, kind, payload, which is not the order of the fields;
     * for example, SelectionAdapter passes (this, 0, rowText).
     */
    public ClickDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 callback = ((SelectionAdapter) this.owner).callback;
                String text = (String) this.payload;
                callback.invoke(text);
                return;
            case 1:
                ((Function1) ((VariantAdapter) this.owner).callback).invoke((String) this.payload);
                return;
            case 2:
                BaseTransientBottomBar snackbar = (Snackbar) this.owner;
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                snackbar.getClass();
                // The wrapped listener runs first, then the snackbar is dismissed.
                listener.onClick(view);
                snackbar.dismiss();
                return;
            default:
                UploadRulesDialog dialog = (UploadRulesDialog) this.owner;
                CheckBox checkBox = (CheckBox) this.payload;
                Activity owner = dialog.getActivity();
                // Nothing happens once the dialog has lost its activity or that activity is
                // finishing, because every step below needs the activity.
                if (owner == null || owner.isFinishing()) {
                    return;
                }
                // Acceptance needs the box to be ticked; otherwise the box shakes and the dialog
                // stays open for another try.
                if (!checkBox.isChecked()) {
                    checkBox.startAnimation(AnimationUtils.loadAnimation(dialog.getActivity(), com.welrator.skinland.R.anim.shake_view));
                    return;
                }
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(dialog.getActivity()).edit();
                // Acceptance is kept both in App and in preferences under "upload_rules". The
                // result bundle with accepted=true is sent before the dialog is dismissed.
                App.uploadRules = true;
                editor.putBoolean("upload_rules", true).apply();
                Bundle bundle = new Bundle();
                bundle.putBoolean("accepted", true);
                // The bundle goes to whichever listener is registered on the parent
                // FragmentManager under the key "UploadRulesDialog".
                dialog.getParentFragmentManager().setFragmentResult("UploadRulesDialog", bundle);
                dialog.dismiss();
                return;
        }
    }
}
