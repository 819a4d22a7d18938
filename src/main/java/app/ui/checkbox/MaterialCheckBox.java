/*
 * Check box that can tint its button with colors built from the Material theme.
 * setUseMaterialThemeColors applies or removes that tint, and onAttachedToWindow reapplies it when
 * the option is on and no tint is set.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Each row is a state set, paired by index with a color in the tint list: enabled checked,
     * enabled unchecked, disabled checked, disabled unchecked. A minus sign means the state must
     * be absent.
     */
    public static final int[][] STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The tint list is built on first use and then reused from the field.
        if (tintList == null) {
            int[] colors = new int[4];
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int disabledColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int onColor = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each color is layered over colorSurface. Checked enabled uses colorControlActivated
            // at full opacity, unchecked enabled uses colorOnSurface at 0.54, and both disabled
            // states use colorOnSurface at 0.38.
            colors[0] = MaterialColors.layer(onColor, surfaceColor, 1.0F);
            colors[1] = MaterialColors.layer(onColor, disabledColor, 0.54F);
            colors[2] = MaterialColors.layer(onColor, disabledColor, 0.38F);
            colors[3] = MaterialColors.layer(onColor, disabledColor, 0.38F);
            tintList = new ColorStateList(STATES, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the reapply when a button tint is already set, so a tint set elsewhere is kept.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        useMaterialThemeColors = enabled;
        if (enabled) {
            setButtonTintList(getMaterialThemeColorsTintList());
            return;
        }
        setButtonTintList(null);
    }
}
