/*
 * Shows the complaint form for the skin passed in the "skinItem" argument: a preview image, a
 * reason spinner and a description field. onCreateDialog inflates the form and keeps its input,
 * button and progress views in fields that ComplaintSubmitListener reads and toggles.
 * onComplaintResult is the single exit point: it either reports success to the parent fragment
 * manager or undoes the listener's busy state. skinItem must be set in onCreate before
 * onCreateDialog runs, because the preview and the fallback image both read it.
 */
package app.events;

import databinding.BindingInflater;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Locale;

import adapters.ReasonSpinnerAdapter;
import app.image.BlurBorderTransform;
import app.skin.model.SkinItem;
import app.ui.binding.SpinnerFormBinding;
import app.ui.skin.ViewActionListener;


public class ComplaintDialog extends DialogFragment {
    public RequestManager requestManager;
    public SpinnerFormBinding binding;
    /**
     * Set from the arguments in onCreate. onCreateDialog reads it directly, so the fragment must
     * be created with a "skinItem" argument.
     */
    public SkinItem skinItem;
    public EditText descriptionInput;
    public ProgressBar progressBar;
    public AppCompatButton submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            this.skinItem = (SkinItem) args.getParcelable("skinItem");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is reapplied on every resume, after the dialog's window exists; the
                // height keeps the window's own value.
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

        this.requestManager = Glide.with(getActivity().getApplicationContext());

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

        // Alex-model skins fall back to one drawable and all other skins to the other when the
        // preview cannot load.
        int defaultImgId = this.skinItem.isAlex() ? 2131231060 : 2131231061;

        // The model is appended as a query string, so preview P and model M load "P?M". The same
        // skin under two models therefore gets two different Glide cache entries.
        RequestBuilder baseRequest = this.requestManager.load(
                this.skinItem.getImgPreview()
                        + "?" + this.skinItem.getModel()
        );

        RequestBuilder request = (RequestBuilder) baseRequest.error(defaultImgId);

        baseRequest = (RequestBuilder) request.transform(transform);

        // Applies the image view's scale type and loads the preview into it
        baseRequest.into(imageView);

        // These strings resolve under the device's own locale and are what the spinner shows.
        String[] strArray = getResources().getStringArray(2130903040);
        FragmentActivity activity = getActivity();
        ReasonSpinnerAdapter adapter = new ReasonSpinnerAdapter(activity, 0, strArray);

        adapter.context = activity;
        spinner.setAdapter(adapter);

        Context context = getActivity();
        // The same array is resolved again under a Russian locale. The submit listener picks from
        // this copy by spinner position, so the server receives the Russian wording of whichever
        // reason the user saw in their own language. Both arrays must keep the same order and
        // length.
        Locale locale = new Locale("ru");
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied, so setLocale changes only the new context's resources and
        // not the activity's.
        Configuration config = new Configuration(configuration);
        config.setLocale(locale);

        context = context.createConfigurationContext(config);
        strArray = context.getResources().getStringArray(2130903040);

        AppCompatButton button = this.submitButton;
        ComplaintSubmitListener listener = new ComplaintSubmitListener(this, spinner, strArray);
        button.setOnClickListener(listener);

        View layout = this.binding.root;
        signPackDialog.setView(layout);

        return signPackDialog.create();
    }

    public final void onComplaintResult(boolean success, VolleyError error) {
        FragmentActivity activity = getActivity();


        // A result can arrive after the activity has closed; in that case no UI is touched.
        if (activity == null || ((getActivity().isFinishing()))) return;

        if (success) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", true);
            // The parent listens under "DialogComplaint". Only success sends a result, so a failed
            // attempt leaves the dialog open for another try.
            getParentFragmentManager().setFragmentResult("DialogComplaint", bundle);
            dismiss();
        } else {
            // Reverses the disabled button and visible progress bar that ComplaintSubmitListener
            // set before queuing the request.
            this.submitButton.setEnabled(true);
            this.progressBar.setVisibility(View.INVISIBLE);

            // With a null error the form is restored without a message.
            if (error != null) {
                String message = com.bumptech.glide.c_2.G(getActivity(), error);
                Toast.makeText(getActivity(), message, 0).show();
            }
        }
    }
}
