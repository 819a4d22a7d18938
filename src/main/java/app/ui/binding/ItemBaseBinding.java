/*
 * Holds the eight views shared by the two card item bindings. Each subclass passes them in from
 * its mapped array, and the binding component and root go on to r_2 with 0 as the third argument.
 * The fields are final and assigned once here, so subclasses read them through super but never
 * replace them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import d0.r_2;
import d0.f_2;

public abstract class ItemBaseBinding extends r_2 {

    public final FrameLayout frontFrame;
    public final FrameLayout backFrame;
    public final View divider;
    public final TextView title;
    public final ImageView cardIcon;
    public final TextView subtitle;
    public final TextView description;
    public final TextView note;

    public ItemBaseBinding(f_2 bindingComponent, View root, FrameLayout frontFrame, FrameLayout backFrame, View divider, TextView title, ImageView cardIcon, TextView subtitle, TextView description, TextView note) {
        super(bindingComponent, root, 0);
        this.frontFrame = frontFrame;
        this.backFrame = backFrame;
        this.divider = divider;
        this.title = title;
        this.cardIcon = cardIcon;
        this.subtitle = subtitle;
        this.description = description;
        this.note = note;
    }
}
