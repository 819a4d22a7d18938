/*
 * An abstract base for a square grid item. It stores a container, a divider, two text views and
 * three square images. It also declares the state fields and abstract setters that
 * PhotoGridItemBinding implements to mark dirty bits and rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrator.skinland.utils.recycler_view.SquareImageView;

import d0.r_2;
import listeners.PhotoClickListener;

public abstract class SquareItemBinding extends r_2
{
    /**
     * Typed as PhotoClickListener, although setClickListener takes a View.OnClickListener, so an
     * implementation must cast the argument.
     */
    public PhotoClickListener clickListener;

    public View.OnLongClickListener longClickListener;

    public CharSequence title;

    public CharSequence subtitle;

    /**
     * PhotoGridItemBinding's executeBindings reads this to choose between two padding dimensions
     * for all three images.
     */
    public Boolean selected;

    /**
     * Boxed, so it may be null. PhotoGridItemBinding shows the container only when the value is
     * true.
     */
    public Boolean checked;

    public Drawable firstImageDrawable;

    public Drawable secondImageDrawable;

    public Drawable thirdImageDrawable;

    public final FrameLayout container;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SquareImageView firstImage;
    public final SquareImageView secondImage;
    public final SquareImageView thirdImage;

    public SquareItemBinding(d0.f_2 bindingComponent, View root,
        FrameLayout container,
        View divider,
        TextView titleView,
        TextView subtitleView,
        SquareImageView firstImage,
        SquareImageView secondImage,
        SquareImageView thirdImage
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    public abstract void setChecked(Boolean checked);
    /**
     * Takes a String, although the field it fills is a CharSequence.
     */
    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(CharSequence title);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setFirstIcon(Drawable firstIcon);
    public abstract void setSecondIcon(Drawable secondIcon);
    public abstract void setThirdIcon(Drawable thirdIcon);
    public abstract void setLongClickListener(View.OnLongClickListener longClickListener);
}
