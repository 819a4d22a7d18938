// Stand-in for a Material navigation view's item info (library internals): the item's id.
package views;

public final class ItemViewInfo {
    public final int itemId;

    public ItemViewInfo(int itemId) {
        this.itemId = itemId;
    }
}
