/*
 * Abstract base that holds four views supplied by the constructor, a button, a progress bar and
 * two text views, and passes 0 to r_2; it declares no bound values or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import d0.f_2;
import d0.r_2;

public abstract class ProgressButtonBinding extends r_2
{
    public final AppCompatButton button;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView titleView;
    
    public ProgressButtonBinding(final f_2 dataBindingComponent, final View view, final AppCompatButton button, final ProgressBar progressBar, final TextView titleView, final TextView subtitleView) {
        super(dataBindingComponent, view, 0);
        this.button = button;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
