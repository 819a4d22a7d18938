/*
 * Callbacks a list fragment implements for its host; FabClickListener reaches scrollToTop through
 * this interface.
 */
package app.navigation;

public interface ListEventListener {
  void scrollToTop();

  void onDataReset();

  void setListPadding(int left, int right, int bottom);

  void setBannerHeight(int height);
}
