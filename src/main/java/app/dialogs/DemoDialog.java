package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.welrator.skinland.R;

import app.alert.DialogBuilder;
import app.compat.AlertParams;
import app.fragment.BaseDialog;
import app.ui.binding.IconButtonBinding;
import d0.g_2;

/**
 * Shows the force_update_dialog layout. The action button may post "openForm" under key
 * "DemoDialog", and the icon button closes.
 */
public class DemoDialog extends BaseDialog {

    public IconButtonBinding binding;
    public Toast toast;

    @Override
    public void onStart() {
        mCalled = true;
        Dialog dialog = this.mDialog;
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams lp = window.getAttributes();
        // The width is applied in onStart, once the dialog window exists.
        lp.width = getResources().getDimensionPixelSize(R.dimen.custom_dialog_width);
        window.setAttributes(lp);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        if(getActivity() == null || getActivity().isFinishing())
            dismissInternal(false,false);

        DialogBuilder dialogBuilder = new DialogBuilder(R.style.Theme_MaterialComponents_Dialog_Alert, getActivity());

        binding = (IconButtonBinding) g_2.a(R.layout.force_update_dialog, getActivity().getLayoutInflater(), null);
        // Mode 0 is the action button and mode 1 the icon button. DemoClickListener treats any
        // non-zero mode as close.
        binding.actionButton.setOnClickListener(new DemoClickListener(this, 0));
        binding.iconButton.setOnClickListener(new DemoClickListener(this, 1));

        ((AlertParams)dialogBuilder.params).view = binding.root;
        return dialogBuilder.create();
    }
}
