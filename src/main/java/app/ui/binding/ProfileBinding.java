/*
 * Holds final references to a form's buttons, name field, two images, content layout and two text
 * views, each assigned once in the constructor, plus a mutable SkinUploadViewModel2 that
 * ProfileBindingImpl.f() reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welrator.skinland.view_models.SkinUploadViewModel2;

public abstract class ProfileBinding extends d0.r_2 {
    public final ImageButton closeButton;
    public final ImageButton clearButton;
    public final TextView hintView;
    public final LinearLayout contentLayout;
    public final AppCompatButton submitButton;
    public final ImageView badgeView;
    public final EditText nameField;
    public final ImageButton shareButton;
    public final AppCompatButton cancelButton;
    public final TextView statusView;
    public final ImageView photoView;
    public SkinUploadViewModel2 viewModel;

    /**
     * Parameters bind by position: the first two ImageButtons become closeButton and shareButton
     * and the third clearButton; the AppCompatButtons become submitButton then cancelButton, and
     * the TextViews hintView then statusView; 1 goes to d0.r_2 unchanged.
     */
    public ProfileBinding(d0.f_2 dataBindingComponent, View view, ImageButton imageButton, ImageButton imageButton2, AppCompatButton appCompatButton, ImageButton imageButton3, EditText editText, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, AppCompatButton appCompatButton2, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 1);
        this.closeButton = imageButton;
        this.shareButton = imageButton2;
        this.submitButton = appCompatButton;
        this.clearButton = imageButton3;
        this.nameField = editText;
        this.photoView = imageView;
        this.badgeView = imageView2;
        this.contentLayout = linearLayout;
        this.cancelButton = appCompatButton2;
        this.hintView = textView;
        this.statusView = textView2;
    }
}
