/*
 * Holds a one-element attribute id array naming Material's dynamic color theme overlay attribute.
 */
package resources;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {com.google.android.material.R.attr.dynamicColorThemeOverlay};
}
