package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import d0.g_2;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrator.skinland.App;
import com.welrator.skinland.view_models.BackgroundTask;

import app.ui.binding.EditFieldBinding;

/**
 * Renames a skin pack: one text field holding the current "packName"; the icon button closes the
 * dialog, the action button stores the new name (BackgroundTask 1, which answers "newPackName"
 * under "DialogEditName" and closes the dialog).
 */
public class EditNameDialog extends DialogFragment {
    public EditFieldBinding binding;
    public EditText nameInput;
    /** Id of the pack being renamed ("packId"). */
    public int skinId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        skinId = args.getInt("packId");
        binding = g_2.a(2131492931, requireActivity().getLayoutInflater(), null);
        nameInput = binding.inputField;
        if (savedInstanceState == null) nameInput.setText(args.getString("packName"));
        binding.iconButton.setOnClickListener(v -> dismiss());
        binding.actionButton.setOnClickListener(v -> App.executor.execute(new BackgroundTask(1, this)));
        return new MaterialAlertDialogBuilder(requireActivity()).setView(binding.getRoot()).create();
    }
}
