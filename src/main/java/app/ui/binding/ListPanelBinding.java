/*
 * Holds the views of a list panel: two image buttons, a RecyclerView, a LinearLayout and a plain
 * View. The constructor passes the component, the root and 0 to the superclass, then stores all
 * five views in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import d0.r_2;

public abstract class ListPanelBinding extends r_2
{
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final RecyclerView listView;
    public final LinearLayout panel;
    /**
     * Typed as a plain View, so any view class fits this slot.
     */
    public final View emptyView;

    public ListPanelBinding(d0.f_2 bindingComponent, View root,
        ImageButton leftButton,
        ImageButton rightButton,
        RecyclerView listView,
        LinearLayout panel,
        View emptyView
    ) {
        super(bindingComponent, root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.listView = listView;
        this.panel = panel;
        this.emptyView = emptyView;
    }
}
