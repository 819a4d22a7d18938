/*
 * Dialog fragment that lets the user name a skin bitmap supplied in its arguments and pick the
 * Alex or Steve model for it. onCreate reads the bitmap and the preview flag. onCreateDialog
 * inflates the binding, obtains the SettingsViewModel, seeds it on first creation and attaches
 * AddSkinClickListener and InputTextWatcher to the views. onCreateView then observes the model
 * flag through the same binding, and onStart resizes the window. The click listeners read
 * nameInput, viewModel and skinBitmap straight from these public fields, so those fields must be
 * set before any click arrives.
 */
package app.dialogs;

import app.util.BindingInflater;
import com.google.android.gms.internal.measurement.I1_2;
import android.app.Dialog;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.ui.InputTextWatcher;
import app.ui.binding.FormBindingBase;
import app.ui.binding.ToggleFormBinding;
import app.ui.skin.IsAlexObserver;
import app.util.CursorUtil;

import com.welrator.skinland.R;
import com.welrator.skinland.view_models.SettingsViewModel;

public class AddSkinDialog extends AppCompatDialogFragment {

    public final int maxNameLength = 20;

    /**
     * Handler on the main looper. The confirm listener posts its short-name runnable here so that
     * it runs on the UI thread.
     */
    public final Handler handler = I1_2.g(Looper.getMainLooper());

    // Skin to add
    public Bitmap skinBitmap;
    /**
     * Copied into the view model's showPreview only when the dialog is first created.
     */
    public boolean showPreview;

    public SettingsViewModel viewModel;

    public ImageButton closeButton;
    public AppCompatButton confirmButton;
    public EditText nameInput;
    public ImageView previewImage;

    public ToggleButton alexToggle;
    public ToggleButton steveToggle;
    public TextView hintText;

    public FormBindingBase binding;
    public String pendingName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers are expected to supply "bitmap", because onCreateDialog reads its height on
        // first creation.
        Bundle arguments = getArguments();
        if (arguments != null) {
            skinBitmap = (Bitmap) arguments.getParcelable("bitmap");
            showPreview = arguments.getBoolean("showPreview");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment calls onCreateDialog before onCreateView, so binding is already inflated
        // here and both branches return its root. Only the observer registration is skipped while
        // the activity is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return binding.root;
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // IsAlexObserver in mode 3 receives each change of the model flag.
        viewModel.isAlex().observe(getViewLifecycleOwner(), new IsAlexObserver(3, this));
        return binding.root;
    }

    @Override
    public void onStart() {
        // super.onStart() shows the dialog and sets the flag the fragment framework checks.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams lp = window.getAttributes();
        // A fixed width from resources replaces the AlertDialog default. It is applied after
        // super.onStart, once the window exists.
        lp.width = getResources().getDimensionPixelSize(R.dimen.custom_dialog_width);
        window.setAttributes(lp);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        if(getActivity() == null || getActivity().isFinishing())
            dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_MaterialComponents_Dialog_Alert);

        // Inflated with a null parent because the AlertDialog, not a container, will host the root
        // view.
        binding = (FormBindingBase) BindingInflater.inflate(R.layout.add_my_skin_panel, getActivity().getLayoutInflater(), null);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // A standard provider over this fragment's own ViewModelStore, so the view model is scoped
        // to this dialog fragment and survives configuration changes.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key that ViewModelProvider.get(Class) builds, so any other
        // default lookup of SettingsViewModel in this store returns the same instance.
        viewModel = (SettingsViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SettingsViewModel.class);


        boolean isRTL = com.bumptech.glide.c_2.M
                (getActivity().getApplicationContext());

        // Stored in the view model so that bound layout expressions can read it.
        viewModel.isRTL.set(isRTL);

        ToggleFormBinding toggleBinding = (ToggleFormBinding) binding;
        // The view model is assigned directly to the field. The dirty flag, property notification
        // and rebind below are what make the layout pick it up.
        toggleBinding.mViewModel = viewModel;
        synchronized (toggleBinding) {
            toggleBinding.dirtyFlags |= 8L;
        }
        toggleBinding.notifyPropertyChanged(32);
        toggleBinding.requestRebind();
        // Lets the binding observe LiveData from the view model for as long as this fragment is
        // alive.
        binding.setLifecycleOwner(this);

        closeButton = binding.closeButton;
        confirmButton = binding.actionButton;
        nameInput = binding.inputField;
        previewImage = binding.imageView;

        alexToggle = binding.rightToggle;
        steveToggle = binding.leftToggle;
        hintText = binding.hintView;


        // Only on first creation, not after a restore
        if (savedInstanceState == null) {
            // isNew is true only for a bitmap exactly 128 pixels tall: false for 64x64, true for
            // 128x128. CursorUtil.getSkinModel uses it together with the bitmap to produce the
            // model string.
            boolean isNew =
                    skinBitmap.getHeight() == 128;

            String value =
                    CursorUtil.getSkinModel(skinBitmap, isNew);

            // Any result other than "Alex" selects Steve.
            boolean isAlex = value.equals("Alex");
            viewModel.setIsAlex(isAlex);
            viewModel.showPreview.set(showPreview);
        }

        // These mode numbers must match the switch in AddSkinClickListener: 0 Alex, 1 Steve, 2
        // close, 3 confirm.
        alexToggle.setOnClickListener(new AddSkinClickListener(this, 0));
        steveToggle.setOnClickListener(new AddSkinClickListener(this, 1));
        nameInput.addTextChangedListener(new InputTextWatcher(2, this));
        closeButton.setOnClickListener(new AddSkinClickListener(this, 2));
        confirmButton.setOnClickListener(new AddSkinClickListener(this, 3));

        builder.setView(binding.getRoot());

        return builder.create();
    }
}
