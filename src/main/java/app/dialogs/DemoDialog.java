/*
 * Dialog fragment built from the force-update layout, with an action button and an icon button.
 * Both are handled by DemoClickListener, with modes 0 and 1. onCreateDialog inflates the binding
 * and builds the AlertDialog, and onStart sets the window width from resources after the base
 * class has shown the dialog.
 */
package app.dialogs;

import app.util.BindingInflater;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welrator.skinland.R;

import app.ui.binding.IconButtonBinding;

public class DemoDialog extends DialogFragment {

    public IconButtonBinding binding;
    /**
     * The last toast shown by the click listener, kept so it can be cancelled before a new one
     * appears.
     */
    public Toast toast;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.custom_dialog_width);
        window.setAttributes(lp);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // The activity check only requests dismissal. Construction continues below because
        // onCreateDialog must still return a Dialog.
        if(getActivity() == null || getActivity().isFinishing())
            dismiss();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_MaterialComponents_Dialog_Alert);

        binding = (IconButtonBinding) BindingInflater.inflate(R.layout.force_update_dialog, getActivity().getLayoutInflater(), null);
        binding.actionButton.setOnClickListener(new DemoClickListener(this, 0));
        binding.iconButton.setOnClickListener(new DemoClickListener(this, 1));

        dialogBuilder.setView(binding.getRoot());
        return dialogBuilder.create();
    }
}
