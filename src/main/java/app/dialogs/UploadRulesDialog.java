/*
 * Shows the upload rules with a checkbox and an OK button. The checkbox starts checked when
 * App.uploadRules is set, and the OK click is handled by ClickDispatcher with the checkbox passed
 * in. Cancelling reports "accepted" as false to the parent under key "UploadRulesDialog".
 */
package app.dialogs;

import util.BindingInflater;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.welrator.skinland.App;
import com.welrator.skinland.R;

import androidx.appcompat.app.AlertDialog;
import app.ui.ClickDispatcher;
import app.ui.binding.CheckBoxBinding;
import androidx.fragment.app.DialogFragment;

public class UploadRulesDialog extends DialogFragment {
    public CheckBoxBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is inflated in onCreateDialog, which runs before onCreateView, so it is set
        // here.
        CheckBoxBinding checkBoxBinding = this.binding;
        final CompoundButton checkBoxView = checkBoxBinding.checkBox;
        final View buttonView = checkBoxBinding.okButton;
        if (App.uploadRules) {
            // This only ever checks the box; when the flag is off, the layout's own state is kept.
            checkBoxView.setChecked(true);
        }
        buttonView.setOnClickListener(new ClickDispatcher(this, 3, checkBoxView));
        return this.binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Widens the window to R.dimen.dialog_width once the dialog is showing; the window may
            // be null, hence the check.
            attributes.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
            dialog.getWindow().setAttributes(attributes);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (getActivity() == null || getActivity().isFinishing()) {
            dismiss();
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), 2131951616);
        this.binding = (CheckBoxBinding) BindingInflater.inflate(R.layout.check_box, getActivity().getLayoutInflater(), null);
        View root = this.binding.root;
        dialogBuilder.setView(root);
        return dialogBuilder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("accepted", false);
        getParentFragmentManager().setFragmentResult("UploadRulesDialog", bundle);
        dismiss();

    }
}
