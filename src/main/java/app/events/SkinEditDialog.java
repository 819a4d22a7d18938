/*
 * Shows an alert-style dialog for renaming a skin and choosing its model. onCreate reads the
 * SkinItem from the arguments. onCreateDialog inflates and binds the layout, resolves the
 * SettingsViewModel and wires the controls to SkinEditClickListener, and onCreateView observes the
 * Alex flag for Custom skins. The view model holds the model choice that the click listener reads
 * when saving. When a save produces an updated record, showEditDialog returns it to the parent
 * fragment manager under the key EditDialog and closes the dialog.
 */
package app.events;

import app.helpers.BindingInflater;
import com.google.android.gms.internal.measurement.I1_2;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import com.welrator.skinland.R;
import com.welrator.skinland.view_models.SettingsViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.ui.InputTextWatcher;
import app.ui.binding.SettingsToggleBindingImpl;
import app.ui.binding.ToggleRowBinding;
import app.ui.skin.IsAlexObserver;

/**
 * A Dialog to change skin's name and model (slim or classic arms)
 */
public class SkinEditDialog extends DialogFragment {

    /**
     * Set from the skinItem argument in onCreate; later methods read it without a null check, so
     * the dialog needs that argument.
     */
    public SkinItem skinItem;
    public SettingsViewModel viewModel;
    public ToggleRowBinding binding;

    /**
     * These view fields are assigned from the binding in onCreateDialog and are null before it
     * runs.
     */
    public EditText nameInput;
    public ImageView previewImage;
    public AppCompatButton saveButton;
    public ImageButton closeButton;
    public ToggleButton alexToggle, steveToggle;

    public String pendingName;
    public final int maxNameLength = 20;
    public final Handler mainHandler = I1_2.g(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            skinItem = getArguments().getParcelable("skinItem");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Both paths return the root of the binding created in onCreateDialog, so this depends on
        // that method having run first.
        if (getActivity() == null || getActivity().isFinishing()) {
            return binding.root;
        }

        // Only Custom skins observe the Alex flag, which matches onCreateDialog seeding that flag
        // only for Custom skins.
        if (skinItem.getCategory().equals(SkinCategory.Custom.getValue())) {
            viewModel.isAlex().observe(getViewLifecycleOwner(), new IsAlexObserver(2, this));
        }

        return binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (dialog == null) return;
        final Window window = dialog.getWindow();
        if (window == null) return;

        // The width is reapplied from the dialog_width dimension on each resume.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources()
                .getDimensionPixelSize(R.dimen.dialog_width);
        window.setAttributes(params);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        if (getActivity() == null || getActivity().isFinishing()) {
            dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        binding = (ToggleRowBinding) BindingInflater.inflate(R.layout.toggle_row, getActivity()
                .getLayoutInflater(), null);

        // Resolve the view model from this fragment's store under the default key
        ViewModelProvider lookup = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        // The key joins the default-key prefix and the class's qualified name, the same form
        // ViewModelProvider builds for a plain get(SettingsViewModel.class), so the same instance
        // is returned for that class in this store.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (SettingsViewModel) lookup.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SettingsViewModel.class);


        boolean rtlLayout = com.bumptech.glide.c_2.M(getActivity().getApplicationContext());
        viewModel.isRTL.set(rtlLayout);

        // Bind the view model and schedule a rebind
        SettingsToggleBindingImpl bindingImpl = (SettingsToggleBindingImpl) binding;
        bindingImpl.viewModel = viewModel;
        // The dirty flag is changed while holding the binding's monitor; only afterwards is the
        // change announced and a rebind requested.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(32);
        bindingImpl.requestRebind();
        // With a lifecycle owner set, LiveData used in the layout is observed while this fragment
        // is active.
        binding.setLifecycleOwner(this);

        closeButton = binding.iconButton;
        saveButton = binding.actionButton;
        nameInput = binding.inputField;
        previewImage = binding.imageView;
        alexToggle = binding.secondToggle;
        steveToggle = binding.firstToggle;

        // Initial values are seeded only on first creation; after a recreation savedInstanceState
        // is non-null, and the field text and view model state are left as they are.
        if (savedInstanceState == null) {
            if (skinItem.getCategory().equals(SkinCategory.Custom.getValue())) {
                viewModel.setIsAlex(skinItem.isAlex());
            }

            nameInput.setText(skinItem.getName());
            // The preview shows only for Custom skins.
            viewModel.showPreview.set(skinItem.getCategory().equals(SkinCategory.Custom.getValue()));
        }

        // The listener type codes are 0 for Alex, 1 for Steve, 2 for close and 3 for save,
        // matching the switch in SkinEditClickListener.
        alexToggle.setOnClickListener(new SkinEditClickListener(this, 0));
        steveToggle.setOnClickListener(new SkinEditClickListener(this, 1));
        nameInput.addTextChangedListener(new InputTextWatcher(1, this));
        closeButton.setOnClickListener(new SkinEditClickListener(this, 2));
        saveButton.setOnClickListener(new SkinEditClickListener(this, 3));

        View view = binding.root;
        builder.setView(view);

        return builder.create();
    }

    public final void showEditDialog(SkinItem item) {
        // Reached from the save listener's posted continuation; if the activity is gone or
        // finishing, no result is sent and the dialog is not dismissed here.
        if (getActivity() == null || getActivity().isFinishing()) return;
        Bundle args = new Bundle();
        args.putParcelable("skinItem", item);
        getParentFragmentManager().setFragmentResult("EditDialog", args);
        dismiss();
    }
}
