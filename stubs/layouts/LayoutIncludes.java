// Stand-in for the data binding runtime's ViewDataBinding.IncludedLayouts (the runtime is not served
// by the Maven registry): per view slot, the names, target slots and layout ids of the included
// layouts that r_2.l(...) binds.
package layouts;

public final class LayoutIncludes {
    public final Object layouts;
    public final Object indexes;
    public final Object layoutIds;

    public LayoutIncludes(int count) {
        layouts = new String[count][];
        indexes = new int[count][];
        layoutIds = new int[count][];
    }
}
