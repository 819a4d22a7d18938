// Stand-in for Material's dropdown-menu end icon delegate (library internals): the end icon's
// checked state follows whether the dropdown popup shows.
package textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownIconDelegate {
    public final TextInputLayout textInputLayout;
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean endIconChecked;

    public DropdownIconDelegate(TextInputLayout textInputLayout, AutoCompleteTextView autoCompleteTextView) {
        this.textInputLayout = textInputLayout;
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setEndIconChecked(boolean checked) {
        if (endIconChecked != checked) {
            endIconChecked = checked;
            textInputLayout.refreshEndIconDrawableState();
        }
    }
}
