// Stand-in for the data binding adapters' CompoundButtonBindingAdapter (databinding-adapters is not
// served by the Maven registry): setChecked only touches the button when the state changes.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public final class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
