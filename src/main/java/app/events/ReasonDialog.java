/*
 * Shows a one-field text form in a Material alert dialog, with a close icon and a submit button.
 * onCreateDialog inflates the binding and sets its root as the dialog's view. onCreateView then
 * reads the field and button from that same binding and attaches DialogButtonListener instances:
 * mode 0 on the icon and mode 1 on submit.
 */
package app.events;

import databinding.BindingInflater;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.binding.EditFieldBinding;

public class ReasonDialog extends DialogFragment {
    public EditFieldBinding binding;
    public EditText descriptionInput;
    public AppCompatButton submitButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Depends on onCreateDialog having run first. DialogFragment builds its dialog while
        // getting the layout inflater, which happens before onCreateView, so binding is already
        // set here.
        EditFieldBinding binding = this.binding;
        this.descriptionInput = binding.inputField;
        this.submitButton = binding.actionButton;

        binding.iconButton.setOnClickListener(new DialogButtonListener(this, 0));
        this.submitButton.setOnClickListener(new DialogButtonListener(this, 1));

        return this.binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Uses the same width dimension as ComplaintDialog and reapplies it on every
                // resume.
                int width = getResources().getDimensionPixelSize(2131165353);

                params.width = width;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public final int getTheme() {
        // The builder below also receives this style, so the fragment and its dialog share one
        // theme.
        return 2131951616;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null || ((getActivity().isFinishing()))) {
            dismiss();
        }

        MaterialAlertDialogBuilder signPackDialog = new MaterialAlertDialogBuilder(getActivity(), getTheme());

        this.binding = (EditFieldBinding) BindingInflater.inflate(2131492931, getActivity().getLayoutInflater(), null);
        View layout = this.binding.root;

        signPackDialog.setView(layout);

        return signPackDialog.create();
    }
}
