/*
 * A dialog for sharing a saved SkinItem, which arrives as the "skinItem" argument. It shows the
 * skin's name in an editable field next to the preview views, and on a successful share it hands
 * the web id to the parent as fragment result "ShareSkinDialog" and closes. onCreateDialog must
 * run first, because it inflates the binding and obtains the SkinUploadViewModel that onCreateView
 * then wires to listeners and observers. The upload work runs in SkinUploadTask and SkinShareTask,
 * which read this dialog's public fields and post their UI steps to mainHandler. The response text
 * is saved in onSaveInstanceState and restored when the dialog is recreated.
 */
package app.dialogs;

import app.util.BindingInflater;
import com.google.android.gms.internal.measurement.I1_2;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.welrator.skinland.R;
import com.welrator.skinland.view_models.SkinUploadViewModel;

import java.text.BreakIterator;
import java.util.Locale;


import app.skin.model.SkinItem;
import app.ui.InputTextWatcher;
import app.ui.binding.LoadingButtonBinding;
import app.ui.binding.LoadingButtonBindingImpl;
import app.viewmodel.DetailViewModelFactory;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ShareSkinDialog extends DialogFragment {
    public LoadingButtonBinding binding;
    public ImageButton randomButton;
    public EditText nameInput;
    public ImageView skinPreview;
    public ImageView capePreview;
    public TextView responseView;
    public AppCompatButton uploadButton;
    public SkinUploadViewModel skinViewModel;
    public int maxNameLength = 20;
    public SkinItem skinItem;
    /**
     * Handler built from the main looper; background tasks post their UI steps here.
     */
    public final Handler mainHandler = I1_2.g(Looper.getMainLooper());
    public String lastResponse;

    // Counts user-perceived characters rather than UTF-16 units
    public static int countCharacters(String input) {
        BreakIterator breakIterator = BreakIterator.getCharacterInstance(Locale.ROOT);
        breakIterator.setText(input);
        int characterCount = 0;
        breakIterator.first();
        // next() returns each following boundary until DONE (-1), so the count equals the number
        // of clusters: "ab" gives boundaries 1 and 2 and a count of 2, an empty string gives 0,
        // and "e" followed by a combining accent counts as 1.
        while (breakIterator.next() != -1) {
            characterCount++;
        }
        return characterCount;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments skinItem stays null, yet onCreateDialog reads its name, so callers
            // must always pass it.
            this.skinItem = (SkinItem) arguments.getParcelable("skinItem");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and skinViewModel were set in onCreateDialog, which DialogFragment calls before
        // onCreateView.
        LoadingButtonBindingImpl loadingButtonBindingImpl = (LoadingButtonBindingImpl) this.binding;
        loadingButtonBindingImpl.viewModel = this.skinViewModel;
        synchronized (loadingButtonBindingImpl) {
            // Marks the view-model variable dirty under the binding's lock, so the requested
            // rebind reevaluates the layout expressions that use it.
            loadingButtonBindingImpl.mDirtyFlags |= 4L;
        }
        loadingButtonBindingImpl.notifyPropertyChanged(32);
        loadingButtonBindingImpl.requestRebind();
        // The binding and the observers below are tied to the view lifecycle, so they are removed
        // when the dialog's view is destroyed.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.skinViewModel.getSkinModelBitmap().observe(getViewLifecycleOwner(), new ShareSkinObserver(this, 0));
        this.nameInput.addTextChangedListener(new InputTextWatcher(3, this));
        this.randomButton.setOnClickListener(new ShareSkinClickListener(this, 0));
        this.uploadButton.setOnClickListener(new ShareSkinClickListener(this, 1));
        this.skinViewModel.getUploadResponse().observe(getViewLifecycleOwner(), new ShareSkinObserver(this, 1));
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
        // Read back in onCreateDialog, so an upload message survives recreation.
        bundle.putString("responseText", this.responseView.getText().toString());
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (getActivity() == null || getActivity().isFinishing()) {
            dismiss();
        }
        // Until this runs, maxNameLength keeps its default of 20.
        this.maxNameLength = getResources().getInteger(R.integer.max_skin_name_length);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), 2131951616);
        this.binding = (LoadingButtonBinding) BindingInflater.inflate(R.layout.loading_button, getActivity().getLayoutInflater(), null);
        // The factory receives skinItem, so onCreate must already have read the arguments when
        // this runs.
        DetailViewModelFactory factory = new DetailViewModelFactory(getActivity().getApplication(), this.skinItem);
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass classRef = Reflection.getOrCreateKotlinClass(SkinUploadViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key as the default ViewModelProvider.get(Class), so any default lookup of
        // SkinUploadViewModel in this fragment's store gets the same instance.
        this.skinViewModel = (SkinUploadViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SkinUploadViewModel.class);
        LoadingButtonBinding loadingButtonBinding = this.binding;
        this.randomButton = loadingButtonBinding.backButton;
        this.uploadButton = loadingButtonBinding.actionButton;
        this.nameInput = loadingButtonBinding.inputField;
        this.responseView = loadingButtonBinding.titleView;
        this.skinPreview = loadingButtonBinding.avatarView;
        this.capePreview = loadingButtonBinding.thumbView;
        // The text is restored only on recreation; a fresh dialog starts with the layout's own
        // text.
        if (bundle != null) {
            this.responseView.setText(bundle.getString("responseText"));
        }
        this.nameInput.setText(this.skinItem.getName());
        View root = this.binding.root;
        dialogBuilder.setView(root);
        return dialogBuilder.create();
    }

    /**
     * Reports webId under "uploadedSkinId" to the parent fragment manager, then closes. If the
     * activity is gone or finishing, nothing is reported and the dialog stays open.
     */
    public final void showUploadedDialog(int webId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putInt("uploadedSkinId", webId);
            getParentFragmentManager().setFragmentResult("ShareSkinDialog", bundle);
            dismiss();
        }
    }

    public final void animateView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // During a configuration change the model type is kept for the recreated dialog. It is
        // cleared only on a real dismiss, and the bitmap is left as it is.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            this.skinViewModel.setModelType(null);
        }
        super.onDismiss(dialog);
    }
}
