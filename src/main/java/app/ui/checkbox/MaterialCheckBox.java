package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.widget.TintableCheckBox;

import com.bumptech.glide.c_2;

public final class MaterialCheckBox extends TintableCheckBox {
    /**
     * These state sets are in the same order as the colors built below: enabled checked, enabled
     * unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built on the first call and cached in tintList, so later calls reuse the same colors.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[4];
            int surfaceColor = c_2.A(2130968845, this);
            int disabledColor = c_2.A(2130968865, this);
            int onColor = c_2.A(2130968888, this);
            colors[0] = c_2.N(onColor, 1.0F, surfaceColor);
            colors[1] = c_2.N(onColor, 0.54F, disabledColor);
            colors[2] = c_2.N(onColor, 0.38F, disabledColor);
            colors[3] = c_2.N(onColor, 0.38F, disabledColor);
            tintList = new ColorStateList(STATES, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On attach, reapplies the theme tint only when no button tint is set, so a tint list set
        // explicitly is kept.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Disabling clears the button tint entirely. It does not restore any earlier tint.
     */
    public void setUseMaterialThemeColors(boolean enabled) {
        useMaterialThemeColors = enabled;
        if (enabled) {
            setButtonTintList(getMaterialThemeColorsTintList());
            return;
        }
        setButtonTintList(null);
    }
}
