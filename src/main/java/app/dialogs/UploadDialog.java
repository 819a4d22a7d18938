/*
 * A dialog for uploading a new skin. The user picks a PNG, sees a scaled preview and a rendered
 * model preview, can switch between the Steve and Alex models or open the skin in
 * SkinViewGLActivity, then names and uploads it. The picked bitmap and the model type live in
 * SkinUploadViewModel2, so they survive configuration changes and are cleared only on a real
 * dismiss. onCreateDialog inflates the binding, and onCreateView then obtains the view model and
 * wires the buttons to UploadClickListener. Results reach the parent as fragment result
 * "UploadDialog" with a boolean "uploaded".
 */
package app.dialogs;

import util.BindingInflater;
import com.google.android.gms.internal.measurement.I1_2;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.c_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.welrator.skinland.R;
import com.welrator.skinland.view_models.SkinUploadViewModel2;

import java.text.BreakIterator;
import java.util.Locale;


import app.image.BlurBorderTransform;
import app.ui.InputTextWatcher;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProfileBindingImpl;
import app.ui.skin.IsAlexObserver;
import kotlin.Pair;
import runtime.Preconditions;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.util.CursorUtil;

public class UploadDialog extends DialogFragment {
    public final ActivityResultLauncher pickImageLauncher;
    public ProfileBinding binding;
    public AppCompatButton cropButton;
    public AppCompatButton uploadButton;
    public ImageButton modelToggleButton;
    public ImageButton rotateButton;
    public ImageButton runButton;
    public ImageView skinPreview;
    public ImageView capePreview;
    public EditText nameInput;
    public TextView modelTypeView;
    public TextView responseView;
    public LinearLayout previewLayout;
    public SkinUploadViewModel2 skinViewModel;
    public String lastResponse;
    public int maxNameLength;
    /**
     * Handler built from the main looper; SkinUploadRunnable and PickImageResultHandler post their
     * UI steps here.
     */
    public final Handler mainHandler = I1_2.g(Looper.getMainLooper());

    public UploadDialog() {
        this.maxNameLength = 20;
        // registerForActivityResult must be called before the fragment is created, and the
        // constructor meets that rule; PickImageResultHandler receives each pick.
        this.pickImageLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickImageResultHandler(this));
    }

    // Counts user-perceived characters rather than UTF-16 units
    public static int countCharacters(String input) {
        BreakIterator breakIterator = BreakIterator.getCharacterInstance(Locale.ROOT);
        breakIterator.setText(input);
        int characterCount = 0;
        breakIterator.first();
        while (breakIterator.next() != -1) {
            // For "ab", next() yields 1 and 2 before DONE (-1), so the result is 2; an empty
            // string gives 0.
            characterCount++;
        }
        return characterCount;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewModelStore viewModelStore = getViewModelStore();
        // The fragment's default factory builds this view model, with no extra argument.
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass classRef = Reflection.getOrCreateKotlinClass(SkinUploadViewModel2.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key as the default ViewModelProvider.get(Class), so the instance is shared with any
        // default lookup in this fragment's store and is kept across configuration changes.
        this.skinViewModel = (SkinUploadViewModel2) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SkinUploadViewModel2.class);
        // binding was inflated in onCreateDialog, which DialogFragment runs before onCreateView.
        ProfileBindingImpl profileBindingImpl = (ProfileBindingImpl) this.binding;
        profileBindingImpl.viewModel = this.skinViewModel;
        synchronized (profileBindingImpl) {
            // Flags the view-model variable as dirty, so the requested rebind reevaluates the
            // expressions bound to it.
            profileBindingImpl.mDirtyFlags |= 2L;
        }
        profileBindingImpl.notifyPropertyChanged(32);
        profileBindingImpl.requestRebind();
        // The binding's views are used under other names: cancelButton picks an image, clearButton
        // closes the dialog, shareButton toggles the model and closeButton opens
        // SkinViewGLActivity.
        this.cropButton = this.binding.cancelButton;
        this.modelToggleButton = this.binding.shareButton;
        this.rotateButton = this.binding.clearButton;
        this.uploadButton = this.binding.submitButton;
        this.runButton = this.binding.closeButton;
        this.nameInput = this.binding.nameField;
        this.modelTypeView = this.binding.hintView;
        this.responseView = this.binding.statusView;
        this.previewLayout = this.binding.contentLayout;
        this.skinPreview = this.binding.photoView;
        this.capePreview = this.binding.badgeView;
        // After recreation, the preview area and the saved response text come back only when a
        // bitmap survived in the view model; otherwise the dialog starts empty.
        if (savedInstanceState != null && this.skinViewModel.getSkinModelBitmap().getValue() != null) {
            this.previewLayout.setVisibility(0);
            this.responseView.setText(savedInstanceState.getString("responseText"));
        }
        this.nameInput.addTextChangedListener(new InputTextWatcher(4, this));
        this.cropButton.setOnClickListener(new UploadClickListener(this, 0));
        this.rotateButton.setOnClickListener(new UploadClickListener(this, 1));
        this.modelToggleButton.setOnClickListener(new UploadClickListener(this, 2));
        if (this.skinViewModel.getSkinModelBitmap().getValue() != null && this.skinViewModel.getModelType() != null) {
            // Redraws both previews from the stored bitmap and type after recreation.
            showSkinPreview((Bitmap) this.skinViewModel.getSkinModelBitmap().getValue(), this.skinViewModel.getModelType());
            this.modelTypeView.setText(this.skinViewModel.getModelType());
        }
        this.runButton.setOnClickListener(new UploadClickListener(this, 3));
        this.uploadButton.setOnClickListener(new UploadClickListener(this, 4));
        this.skinViewModel.getUploadResponse().observe(getViewLifecycleOwner(), new IsAlexObserver(4, this));
        return this.binding.root;
    }

    @Override
    public final void onResume() {
        // Calls super.onResume(), which sets the flag the base class checks after onResume.
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
            getDialog().getWindow().setAttributes(attributes);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("responseText", this.responseView.getText().toString());
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (getActivity() == null || getActivity().isFinishing()) {
            dismiss();
        }
        this.maxNameLength = getResources().getInteger(R.integer.max_skin_name_length);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), 2131951616);
        this.binding = (ProfileBinding) BindingInflater.inflate(R.layout.profile, getActivity().getLayoutInflater(), null);
        View root = this.binding.root;
        dialogBuilder.setView(root);
        return dialogBuilder.create();
    }

    /**
     * Sends "uploaded" to the parent under key "UploadDialog" and closes; while the activity is
     * missing or finishing, neither happens.
     */
    public final void showResultDialog(boolean uploaded) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("uploaded", uploaded);
            getParentFragmentManager().setFragmentResult("UploadDialog", bundle);
            dismiss();
        }
    }

    public final void showSkinPreview(Bitmap bitmap, String modelType) {
        this.responseView.setText("");
        float density = getResources().getDisplayMetrics().density;
        if (bitmap == null) {
            // A null bitmap only shows a toast and leaves the stored bitmap and type untouched;
            // the response text has already been cleared.
            Toast.makeText(getContext(), getString(R.string.invalid_skin), 0).show();
            return;
        }
        if (c_2.e(bitmap)) {
            float dimension = getResources().getDimension(R.dimen.avatar_size);
            // Legacy 64x32 skins are half as tall
            boolean fullHeight = bitmap.getHeight() > 32;
            int width = (int) dimension;
            // If avatar_size were 96 px, a 64x64 skin would scale to 96x96 and a 64x32 skin to
            // 96x48; a height of 32 or less counts as the half-height layout.
            int height = fullHeight ? (int) dimension : (int) (dimension / 2.0f);
            // Scaling without filtering keeps the skin's pixels sharp.
            this.skinPreview.setImageBitmap(BlurBorderTransform.addBlurBorder(Bitmap.createScaledBitmap(bitmap, width, height, false), width, height, false));
            // The requested type may be null, as it is from the image picker; the second element
            // of the returned pair is what gets stored and shown.
            Pair preview = CursorUtil.renderPreview(bitmap, density, width, width, modelType, Boolean.TRUE);
            String detectedModelType = (String) preview.getSecond();
            this.capePreview.setImageBitmap((Bitmap) preview.getFirst());

            this.previewLayout.setVisibility(0);
            this.modelTypeView.setText(detectedModelType);
            this.skinViewModel.setModelType(detectedModelType);
            // The bitmap is stored last, and only after c_2.e accepted it; a rejected bitmap
            // clears the stored one instead.
            this.skinViewModel.setSkinModelBitmap(bitmap);
            return;
        }
        this.skinViewModel.setSkinModelBitmap(null);
        Toast.makeText(getContext(), getString(R.string.invalid_skin), 0).show();
    }

    public final void animateView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            // Skipped during a configuration change, so the recreated dialog can restore its
            // preview; a real dismiss clears both the bitmap and the model type.
            this.skinViewModel.setSkinModelBitmap(null);
            this.skinViewModel.setModelType(null);
        }
        super.onDismiss(dialog);
    }
}
