/*
 * Holds the views of a rating item as final fields assigned once. The constructor takes them in a
 * different order from the field declarations, so callers must follow the constructor's parameter
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class RatingItemBindingBase extends d0.r_2 {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final RatingBar ratingBar;
    public final TextView captionView;
    public final AppCompatButton actionButton;

    public RatingItemBindingBase(d0.f_2 bindingComponent, View root
            , TextView titleView, ImageView iconView, TextView subtitleView
            , AppCompatButton actionButton, TextView captionView, RatingBar ratingBar
    ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.captionView = captionView;
        this.ratingBar = ratingBar;
    }
}
