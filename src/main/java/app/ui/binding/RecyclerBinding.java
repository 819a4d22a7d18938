/*
 * Base binding that holds one RecyclerView, passed in by the constructor, alongside a constant
 * NONE of zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d0.r_2;
import d0.f_2;

public abstract class RecyclerBinding extends r_2 {
    public static final int NONE;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerBinding(f_2 parent, View root, RecyclerView recyclerView) {
        super(parent, root, 0);
        this.recyclerView = recyclerView;
    }
}
