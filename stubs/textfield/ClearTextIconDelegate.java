// Stand-in for Material's clear-text end icon delegate (library internals): shows or hides the
// text field's end icon.
package textfield;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearTextIconDelegate {
    public final TextInputLayout textInputLayout;

    public ClearTextIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void animateIcon(boolean show) {
        textInputLayout.setEndIconVisible(show);
    }
}
