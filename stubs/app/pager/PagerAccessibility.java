package app.pager;

/**
 * Stands in for ViewPager2's accessibility provider (private there): the pager it serves
 * (app.adapters.MultiHandler).
 */
public class PagerAccessibility {
    public Object pager;
}
