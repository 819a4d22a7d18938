/*
 * Keeps the main screen in step with the search action view. Expanding marks search as open and
 * hides the other menu items for the given list fragment. Collapsing clears the search in the
 * shared view model, marks the view iconified and shows the items again.
 */
package app.navigation;

import android.view.Menu;
import android.view.MenuItem;

import com.welrator.skinland.activity_main.MainActivity;

public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
  public final MainActivity activity;
  public final Menu menu;
  public final SkinListFragment fragment;

  public SearchExpandListener(MainActivity activity, Menu menu, SkinListFragment fragment) {
    this.activity = activity;
    this.menu = menu;
    this.fragment = fragment;
  }

  @Override public final boolean onMenuItemActionCollapse(MenuItem item) {
    // Сброс строки поиска
    activity.skinsViewModel.setStartSearch(null);
    activity.isIconified = true;
    MainActivity.setMenuItemsVisible(menu, fragment, true);
    // Both handlers return true, which lets the menu item actually collapse or expand.
    return true;
  }

  @Override public final boolean onMenuItemActionExpand(MenuItem item) {
    activity.isIconified = false;
    MainActivity.setMenuItemsVisible(menu, fragment, false);
    return true;
  }
}
