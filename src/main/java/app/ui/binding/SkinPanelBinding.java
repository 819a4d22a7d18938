/*
 * Abstract base holding eight views given to the constructor, two extra names for two of them, and
 * one mutable Boolean, enabled, which subclasses set through setEnabled. It passes 0 to r_2 and
 * applies no values itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;

import d0.f_2;
import d0.r_2;

public abstract class SkinPanelBinding extends r_2
{
    public final FloatingActionButton addButton;
    public Boolean enabled;
    public final FloatingActionButton editButton;
    public final ProgressBar progressBar;
    public final FloatingActionButton shareButton;
    public final SkinGLSurfaceView skinView;
    public final ConstraintLayout container;
    public final LinearLayout infoLayout;
    public final TextView textView;
    /** The names the full-screen viewer uses for the info strip and its model label. */
    public final LinearLayout contentLayout;
    public final TextView label;
    
    public SkinPanelBinding(final f_2 dataBindingComponent, final View view, final LinearLayout infoLayout, final TextView textView, final FloatingActionButton addButton, final FloatingActionButton editButton, final FloatingActionButton shareButton, final SkinGLSurfaceView skinView, final ProgressBar progressBar, final ConstraintLayout container) {
        super(dataBindingComponent, view, 0);
        this.infoLayout = infoLayout;
        this.textView = textView;
        this.addButton = addButton;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.skinView = skinView;
        this.progressBar = progressBar;
        this.container = container;
        // contentLayout and label hold the same objects as infoLayout and textView, so code using
        // either name changes the same views.
        this.contentLayout = infoLayout;
        this.label = textView;
    }
    
    public abstract void setEnabled(final Boolean p1);
}
