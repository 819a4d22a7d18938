package common;

/**
 * One entry of the toolbar's list switcher: an icon and its label.
 */
public final class NavItem {
    public final int iconRes;
    public final String title;

    public NavItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
