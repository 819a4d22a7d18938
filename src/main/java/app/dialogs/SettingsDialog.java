/*
 * Dialog fragment with three switches tied to App.moderate, App.show3d and App.showStats.
 * onCreateDialog inflates the binding first. onCreateView then fills the switches from the current
 * values and attaches SettingChangeListener, which changes the statics as the user toggles. On
 * dismiss, the moderate value is saved to preferences, and a "SettingsDialog" result tells the
 * parent whether it changed since the dialog opened.
 */
package app.dialogs;

import app.util.BindingInflater;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import com.welrator.skinland.App;
import com.welrator.skinland.R;

import app.ui.binding.SwitchSettingsBinding;
import app.ui.skin.ViewActionListener;

public class SettingsDialog extends DialogFragment {

    public SwitchSettingsBinding binding;
    public ImageButton closeButton;
    /**
     * The moderate value passed in when the dialog was opened, compared with the current value on
     * dismiss.
     */
    public boolean initialModerate = false;

    public SwitchCompat moderateSwitch, optionSwitch, otherSwitch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            initialModerate = baseBundle.getBoolean("moderate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(getActivity() == null || getActivity().isFinishing())
            dismiss();

        // binding already exists because onCreateDialog runs before onCreateView.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        closeButton = binding.button;
        moderateSwitch = binding.switchOne;
        optionSwitch = binding.switchTwo;
        otherSwitch = binding.switchThree;

        // The switches are set before the listeners are attached, so setting their initial state
        // does not trigger them.
        moderateSwitch.setChecked(App.moderate);
        optionSwitch.setChecked(App.show3d);
        otherSwitch.setChecked(App.showStats);

        moderateSwitch.setOnCheckedChangeListener(new SettingChangeListener(0));
        optionSwitch.setOnCheckedChangeListener(new SettingChangeListener(1));
        otherSwitch.setOnCheckedChangeListener(new SettingChangeListener(2));

        // ViewActionListener in mode 6 receives close-button clicks together with this dialog.
        closeButton.setOnClickListener(new ViewActionListener(6,
                this));

        return binding.root;
    }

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

        if(getActivity() == null || getActivity().isFinishing())
            dismiss();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_MaterialComponents_Dialog_Alert);
        binding = (SwitchSettingsBinding) BindingInflater.inflate(R.layout.switch_settings, getActivity().getLayoutInflater(), null);

        dialogBuilder.setView(binding.getRoot());
        return dialogBuilder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(getActivity() != null && !getActivity().isFinishing()) {

            com.bumptech.glide.e_2.f(getActivity().getApplicationContext()).edit()

                    .putBoolean("moderate", App.moderate).apply();

            // True only if the value differs from the argument. Opening with true and closing with
            // false gives true; toggling twice back to true gives false.
            boolean moderateDidChange = initialModerate != App.moderate;

            Bundle actionBundle = new Bundle();
            actionBundle.putBoolean("moderate", moderateDidChange);
            getParentFragmentManager().setFragmentResult("SettingsDialog", actionBundle);

            // Both the save and the base-class dismissal run only while the activity is alive and
            // not finishing.
            super.onDismiss(dialog);
        }
    }
}
