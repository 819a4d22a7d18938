package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingUtil;
import databinding.DataBindingComponent;

/**
 * Holds the layout's RecyclerView; it declares no variables or observables.
 */
public abstract class RecyclerBinding extends BindingUtil {
    public static final int NONE;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerBinding(DataBindingComponent parent, View root, RecyclerView recyclerView) {
        super(parent, root, 0);
        this.recyclerView = recyclerView;
    }
}
