/*
 * Abstract base with the same five fixed views as ActionItemBinding, each taken once by the
 * constructor, and it passes 0 to r_2. Subclasses store nine mutable values through six abstract
 * setters and apply them to the views. It has no setter for overlayImage, rightHidden or
 * imageVisible, and its click value is typed ActionCallback rather than ActionListener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import d0.f_2;
import d0.r_2;
import listener.ActionCallback;

public abstract class ActionPanelBinding extends r_2
{
    public ActionCallback actionCallback;
    public final FrameLayout leftContainer;
    public View.OnLongClickListener longClickListener;
    public final View viewDivider;
    public final FrameLayout rightContainer;
    public final ImageView imageView;
    public final TextView textView;
    public CharSequence text;
    public Drawable image;
    public Drawable overlayImage;
    public Drawable backgroundImage;
    public Boolean rightHidden;
    public Boolean visible;
    public Boolean imageVisible;
    
    public ActionPanelBinding(final f_2 dataBindingComponent, final View view, final FrameLayout leftContainer, final FrameLayout rightContainer, final View viewDivider, final TextView textView, final ImageView imageView) {
        super(dataBindingComponent, view, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.viewDivider = viewDivider;
        this.textView = textView;
        this.imageView = imageView;
    }
    
    public abstract void setBackgroundImage(final Drawable p1);
    
    /**
     * Takes a View.OnClickListener although the stored field is an ActionCallback, so each
     * implementation decides how the argument reaches that field.
     */
    public abstract void setClickListener(final View.OnClickListener p1);
    
    public abstract void setImage(final Drawable p1);
    
    public abstract void setLongClickListener(final View.OnLongClickListener p1);
    
    public abstract void setText(final CharSequence p1);
    
    public abstract void setVisible(final Boolean p1);
}
