package app.events;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Locale;

import adapters.ReasonSpinnerAdapter;
import app.image.BlurBorderTransform;
import app.skin.model.SkinItem;
import app.ui.binding.SpinnerFormBinding;
import app.ui.skin.ViewActionListener;
import compat.AppCompatActivity;
import compat.DialogParams;
import databinding.BindingInflater;
import fragments.BaseDialogFragment;
import imageutil.ImageSupport;
import imageutil.ThreadUtil;
import network.NetworkError;
import options.BaseRequestOptions;
import sheets.DialogBuilder;
import targets.ImageViewTarget;
import transforms.CenterCrop;
import transforms.CenterInside;
import transforms.DownsampleStrategy;
import transforms.FitCenter;

/**
 * Dialog for reporting a skin: a preview image, a reason spinner and a description. Success goes
 * to the parent under "DialogComplaint" with "success" set to true.
 */
public class ComplaintDialog extends BaseDialogFragment {
    public com.bumptech.glide.n_2 requestManager;
    public SpinnerFormBinding binding;
    public SkinItem skinItem;
    public EditText descriptionInput;
    public ProgressBar progressBar;
    public AppCompatButton submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Without arguments skinItem stays null, and onCreateDialog dereferences it.
        if (args != null) {
            this.skinItem = (SkinItem) args.getParcelable("skinItem");
        }
    }

    @Override
    public final void onResume() {
        this.called = true;
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is reapplied on every resume, so it holds each time the dialog comes
                // back.
                int width = getResources().getDimensionPixelSize(2131165353);

                params.width = width;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null || ((getActivity().isFinishing()))) {
            dismiss();
        }

        this.requestManager = com.bumptech.glide.b_2.e(getActivity().getApplicationContext());

        BlurBorderTransform transform = new BlurBorderTransform();
        AlertDialog.Builder signPackDialog = new AlertDialog.Builder(getActivity(), 2131951616);

        SpinnerFormBinding binding2 = (SpinnerFormBinding) BindingInflater.inflate(2131492933,
                getActivity().getLayoutInflater(), null);
        this.binding = binding2;

        ImageView imageView = binding2.imageView;
        Spinner spinner = binding2.spinner;
        this.descriptionInput = binding2.inputField;
        this.submitButton = binding2.actionButton;
        this.progressBar = binding2.progressBar;

        View iconButton = binding2.iconButton;
        iconButton.setOnClickListener(new ViewActionListener(2, this));

        // The fallback image depends on isAlex().
        int defaultImgId = this.skinItem.isAlex() ? 2131231060 : 2131231061;

        // The model is appended to the preview URL, so previews for different models load from
        // distinct URLs.
        com.bumptech.glide.l_2 baseRequest = this.requestManager.o(
                this.skinItem.getImgPreview()
                        + "?" + this.skinItem.getModel()
        );

        com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) baseRequest.i(defaultImgId);

        baseRequest = (com.bumptech.glide.l_2) request.o(transform, true);

        // Applies the image view's scale type and loads the preview into it
        ThreadUtil.assertMainThread();
        ImageSupport.checkNotNull(imageView);
        BaseRequestOptions options;
        // Scale-type options go on a clone, so baseRequest itself keeps its settings.
        if (!BaseRequestOptions.isSet(baseRequest.a_3, 2048) && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = baseRequest.clone().g(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    options = baseRequest.clone().g(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = baseRequest.clone().g(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_XY:
                    options = baseRequest.clone().g(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                default:
                    options = baseRequest;
                    break;
            }
        } else {
            options = baseRequest;
        }
        // The target kind follows the transcode class: Bitmap uses kind 0, any Drawable uses kind
        // 1, and anything else throws.
        Class transcodeClass = baseRequest.s;
        ImageViewTarget target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new ImageViewTarget(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new ImageViewTarget(imageView, 1);
        }
        baseRequest.v(target, null, options, ImageSupport.mainThreadExecutor);

        // This array, in the UI's language, fills the spinner the user sees.
        String[] strArray = getResources().getStringArray(2130903040);
        AppCompatActivity activity = getActivity();
        ReasonSpinnerAdapter adapter = new ReasonSpinnerAdapter(activity, 0, strArray);

        adapter.context = activity;
        spinner.setAdapter(adapter);

        Context context = getActivity();
        // The same array is reloaded under the "ru" locale, so the submitted reason text is always
        // the Russian entry. Both arrays must keep the same length and order, because the reason
        // is picked by position.
        Locale locale = new Locale("ru");
        Configuration configuration = context.getResources().getConfiguration();
        Configuration config = new Configuration(configuration);
        config.setLocale(locale);

        context = context.createConfigurationContext(config);
        strArray = context.getResources().getStringArray(2130903040);

        AppCompatButton button = this.submitButton;
        ComplaintSubmitListener listener = new ComplaintSubmitListener(this, spinner, strArray);
        button.setOnClickListener(listener);

        View layout = this.binding.getRoot();
        signPackDialog.setView(layout);

        return signPackDialog.create();
    }

    /**
     * Ignored once the activity is gone. Success sends the result and dismisses. Failure unlocks
     * the form and shows a toast only when an error is given.
     */
    public final void onComplaintResult(boolean success, NetworkError error) {
        AppCompatActivity activity = getActivity();

        if (activity == null || ((getActivity().isFinishing()))) return;

        if (success) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", true);
            getParentFragmentManager().setFragmentResult("DialogComplaint", bundle);
            dismiss();
        } else {
            this.submitButton.setEnabled(true);
            this.progressBar.setVisibility(View.INVISIBLE);

            if (error != null) {
                String message = com.bumptech.glide.c_2.G(getActivity(), error);
                Toast.makeText(getActivity(), message, 0).show();
            }
        }
    }
}
