/*
 * Abstract base for a data-bound layout: it keeps two side containers, a divider, a text view and
 * an image view, each fixed at construction, and passes 0 to r_2's constructor. Subclasses store
 * nine mutable values through the abstract setters and turn them into view state. rightHidden and
 * imageVisible have no setter in this type, so this type offers no setter path for them.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import d0.f_2;
import d0.r_2;
import listener.ActionListener;

public abstract class ActionItemBinding extends r_2
{
    /**
     * Typed as ActionListener; the concrete setClickListener casts its View.OnClickListener
     * argument to this type before storing it.
     */
    public ActionListener clickHandler;
    public Drawable image;
    public Drawable overlayImage;
    public Drawable backgroundImage;
    public Boolean visible;
    public final FrameLayout leftContainer;
    public View.OnLongClickListener longClickListener;
    public Boolean rightHidden;
    public Boolean imageVisible;
    public final TextView textView;
    public CharSequence text;
    public final View viewDivider;
    public final FrameLayout rightContainer;
    public final ImageView imageView;
    
    public ActionItemBinding(final f_2 dataBindingComponent, final View view, final FrameLayout leftContainer, final FrameLayout rightContainer, final View viewDivider, final TextView textView, final ImageView imageView) {
        super(dataBindingComponent, view, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.viewDivider = viewDivider;
        this.textView = textView;
        this.imageView = imageView;
    }
    
    public abstract void setImage(final Drawable p0);
    
    public abstract void setText(final CharSequence p0);
    
    public abstract void setBackgroundImage(final Drawable p0);
    
    public abstract void setClickListener(final View.OnClickListener p0);
    
    public abstract void setVisible(final Boolean p0);
    
    public abstract void setOverlayImage(final Drawable p0);
    
    public abstract void setLongClickListener(final View.OnLongClickListener p0);
}
