/*
 * Holds final references to a form's action and back buttons, input field, avatar and thumbnail
 * images and title, plus a mutable SkinUploadViewModel that LoadingButtonBindingImpl.f() reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welrator.skinland.view_models.SkinUploadViewModel;

public abstract class LoadingButtonBinding extends d0.r_2 {
    public final AppCompatButton actionButton;
    public final ImageView avatarView;
    public final ImageButton backButton;
    public final EditText inputField;
    public final ImageView thumbView;
    public final TextView titleView;
    public SkinUploadViewModel viewModel;

    /**
     * Views bind by position; the two ImageViews go to avatarView then thumbView, and 2 is passed
     * to d0.r_2 unchanged.
     */
    public LoadingButtonBinding(d0.f_2 dataBindingComponent, View view, AppCompatButton appCompatButton, ImageButton imageButton, EditText editText, ImageView imageView, ImageView imageView2, TextView textView) {
        super(dataBindingComponent, view, 2);
        this.actionButton = appCompatButton;
        this.backButton = imageButton;
        this.inputField = editText;
        this.avatarView = imageView;
        this.thumbView = imageView2;
        this.titleView = textView;
    }
}
