/*
 * Reacts to global layout passes of a view tree, choosing its work by the kind fixed at
 * construction and casting target to the class that kind expects. Kind 0 recomputes which
 * window-edge inset foregrounds a navigation view draws, and kind 2 adjusts the sort spinner's
 * width once. Kinds 1 and 3 to 7 wait until a list host sets its ready flag, then size its
 * recycled pools from what is visible and unregister. Kinds 8 and up keep popups aligned with
 * their anchors or dismiss them.
 */
package app.ui.navigation;

import app.insets.InsetNavigationView;
import app.insets.WindowBounds;
import app.insets.WindowInsetsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.fragments.FavoritesFragment;
import app.fragments.MySkinsFragment;
import app.navigation.SkinListFragment;
import app.quariro.QuariRoFragment;

import com.google.android.material.navigation.NavigationView;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;

import java.util.ArrayList;

import app.popup.NestedMenuPopup;
import app.popup.ShownMenuEntry;
import app.popup.SingleMenuPopup;

import app.widget.DropdownPopup;
import app.widget.DropdownSpinner;
import androidx.appcompat.widget.MenuPopupWindow;

/**
 * A {@link ViewTreeObserver.OnGlobalLayoutListener} shared by several UI classes. Depending on
 * {@link #kind} it updates the inset foregrounds of a {@link NavigationView}, sizes the recycled
 * view pools of the skin lists ({@link SkinListFragment}, MainActivity, QuariRoFragment,
 * NorvaTraActivity and others), or re-shows or dismisses popups whose anchor changed.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public GlobalLayoutHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            // Kind 0: the view's on-screen position decides which window edges it touches. Each
            // edge's foreground is drawn only when the view touches that edge and the view's
            // matching flag is set.
            case 0: {
                InsetNavigationView navigationView = (InsetNavigationView) this.target;
                navigationView.getLocationOnScreen(navigationView.l);
                // A y coordinate of 0 means the view starts at the top of the screen.
                boolean includeTopInset = navigationView.l[1] == 0;
                WindowInsetsHelper windowInsetsHelper = navigationView.i;
                // Padding is rewritten only when the top state flips, so steady layout passes
                // leave the host view's padding alone.
                if (windowInsetsHelper.atTopOfScreen != includeTopInset) {
                    int paddingTop;
                    windowInsetsHelper.atTopOfScreen = includeTopInset;
                    // The top inset becomes padding only when the header container is empty and
                    // the view is at the top; a header present, or a view lower down, gives 0.
                    int topInsetHeight = (windowInsetsHelper.headerContainer.getChildCount() <= 0 && windowInsetsHelper.atTopOfScreen) ? windowInsetsHelper.topInsetHeight : 0;
                    View windowInsetsHost = windowInsetsHelper.hostView;
                    paddingTop = topInsetHeight;
                    windowInsetsHost.setPadding(0, paddingTop, 0, windowInsetsHost.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(includeTopInset && navigationView.o);
                // Layout direction 1 is right-to-left, which swaps the q and r flags between the
                // left and right edges.
                boolean isRtl = navigationView.getLayoutDirection() == 1;
                int left = navigationView.l[0];
                // The left edge counts when x is 0 or the view sits fully off-screen to the left.
                // For example, width 300 at x -300 gives -300 + 300 == 0.
                boolean includeLeftInset = (left == 0 || left + navigationView.getWidth() == 0) && (isRtl ? navigationView.r : navigationView.q);
                navigationView.setDrawLeftInsetForeground(includeLeftInset);

                // Unwrap the context until the hosting activity is found.
                Activity activity;
                Context context = navigationView.getContext();
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }

                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }

                    context = ((ContextWrapper) context).getBaseContext();
                }
                // With no Activity found, the bottom and right foregrounds keep whatever state
                // they had before.
                if (activity != null) {
                    Rect rect = WindowBounds.getBounds(activity);
                    // The bottom edge counts when the view's bottom meets the window bounds. For
                    // example, a window of height 2000 and a view of height 1800 at y 200 gives
                    // 2000 - 1800 == 200.
                    boolean atBottom = rect.height() - navigationView.getHeight() == navigationView.l[1];
                    // A fully transparent navigation bar color turns the bottom foreground off.
                    boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    boolean includeBottomInset = atBottom && navigationBarVisible;
                    navigationView.setDrawBottomInsetForeground(includeBottomInset && navigationView.p);
                    // The right edge counts when x equals the window width, meaning the view is
                    // off-screen to the right, or when the view's right side meets that width. For
                    // example, width 1080 with a view of width 300 at x 780 gives 1080 - 300 ==
                    // 780.
                    boolean includeRightInset = ((rect.width() == navigationView.l[0] || rect.width() - navigationView.getWidth() == navigationView.l[0])) && (isRtl ? navigationView.q : navigationView.r);
                    navigationView.setDrawRightInsetForeground(includeRightInset);
                }
                return;
            }
            // Kinds 1 and 3 to 7 share one pattern. Until the host's ready flag is set, the
            // listener stays and rechecks on every pass; once it is set, the listener unregisters
            // and then does the one-time sizing.
            case 1: {
                SkinListFragment skinListFragment = (SkinListFragment) this.target;
                if (skinListFragment.loadingFlag) {
                    skinListFragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The staggered grid returns one first position per span, and only the first
                    // span's entry is used.
                    int[] firstVisiblePositions = skinListFragment.scrollListener.gridLayoutManager.findFirstVisibleItemPositions(null);
                    int firstVisibleItemPosition = firstVisiblePositions[0];
                    int lastVisibleItemPosition = skinListFragment.scrollListener.gridLayoutManager.findLastVisibleItem();
                    int itemViewType = skinListFragment.scrollListener.layoutManagerHelper.getItemViewType(lastVisibleItemPosition);
                    // A last item with view type 10 or above is not counted.
                    if (itemViewType >= 10) {
                        lastVisibleItemPosition--;
                    }
                    // Example: first 0 and last 11 with view type 10 gives last 10 and a count of
                    // 11.
                    int visibleCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    // A count of 2 or less keeps the existing pool size. Otherwise the size is the
                    // count plus an integer resource, e.g. 11 plus that resource's value.
                    if (visibleCount > 2) {
                        int integer = skinListFragment.getResources().getInteger(2131361794);
                        skinListFragment.poolSize = visibleCount + integer;
                    }
                    skinListFragment.updateRecycledPools();
                    // Bottom padding is filled in only while it is still zero, so padding already
                    // set is kept.
                    if (skinListFragment.recyclerView.getPaddingBottom() == 0) {
                        skinListFragment.updatePaddingBottom();
                    }
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Kind 2 unregisters at once, so the width is adjusted after the first layout
                // only. It is skipped when there is no selected view.
                mainActivity.sortSpinner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TextView spinnerSelectedView = (TextView) mainActivity.sortSpinner.getSelectedView();
                if (spinnerSelectedView != null) {
                    mainActivity.adjustSpinnerWidth(spinnerSelectedView);
                }
                return;
            }
            case 3: {
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                if (favoritesFragment.pendingLoad) {
                    favoritesFragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Here the last visible position alone stands in for the visible count, with
                    // no first position subtracted.
                    int lastVisibleItemPosition = favoritesFragment.layoutManager.findLastVisibleItem();
                    if (lastVisibleItemPosition > 2) {
                        int integer = favoritesFragment.getResources().getInteger(2131361794);
                        favoritesFragment.poolSize = lastVisibleItemPosition + integer;
                    }
                    favoritesFragment.updateRecycledPoolSizes();
                    if (favoritesFragment.recyclerView.getPaddingBottom() == 0) {
                        favoritesFragment.updatePadding();
                    }
                }
                return;
            }
            case 4: {
                MySkinsFragment mySkinsFragment = (MySkinsFragment) this.target;
                if (mySkinsFragment.loaded) {
                    // Only this kind checks for a null observer before unregistering.
                    ViewTreeObserver recyclerViewObserver = mySkinsFragment.getRecyclerView().getViewTreeObserver();
                    if (recyclerViewObserver != null) {
                        recyclerViewObserver.removeOnGlobalLayoutListener(this);
                    }
                    int lastVisibleItemPosition = mySkinsFragment.getLayoutManager().findLastVisibleItem();
                    if (lastVisibleItemPosition > 2) {
                        int integer = mySkinsFragment.getResources().getInteger(2131361794);
                        mySkinsFragment.recycledPoolSize = lastVisibleItemPosition + integer;
                    }
                    mySkinsFragment.updateRecycledPools();
                    if (mySkinsFragment.getRecyclerView().getPaddingBottom() == 0) {
                        mySkinsFragment.updatePadding();
                    }
                }
                return;
            }
            case 5: {
                QuariRoFragment quariRoFragment = (QuariRoFragment) this.target;
                if (quariRoFragment.loadingFlag) {
                    quariRoFragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lastVisibleItemPosition = quariRoFragment.layoutManager.findLastVisibleItem();
                    if (lastVisibleItemPosition > 2) {
                        int integer = quariRoFragment.getResources().getInteger(2131361794);
                        quariRoFragment.prefetchCount = lastVisibleItemPosition + integer;
                    }
                    quariRoFragment.applyRecycledPoolSizes();
                    // In pick mode the bottom padding is never adjusted here.
                    if (!quariRoFragment.pickMode && quariRoFragment.recyclerView.getPaddingBottom() == 0) {
                        quariRoFragment.updateBottomPadding();
                    }
                }
                return;
            }
            case 6: {
                app.packs.SkinListFragment skinListFragment = (app.packs.SkinListFragment) this.target;
                if (skinListFragment.pendingRefresh) {
                    skinListFragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lastVisibleItemPosition = skinListFragment.layoutManager.findLastVisibleItem();
                    if (lastVisibleItemPosition > 2) {
                        // This kind reads a different integer resource from the other list kinds.
                        int integer = skinListFragment.getResources().getInteger(2131361795);
                        skinListFragment.poolSize = lastVisibleItemPosition + integer;
                    }
                    skinListFragment.updateRecycledPools();
                    if (skinListFragment.recyclerView.getPaddingBottom() == 0) {
                        skinListFragment.updatePadding();
                    }
                }
                return;
            }
            case 7: {
                NorvaTraActivity norvaTraActivity = (NorvaTraActivity) this.target;
                if (norvaTraActivity.loaded) {
                    norvaTraActivity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lastVisibleItemPosition = norvaTraActivity.layoutManager.findLastVisibleItem();
                    if (lastVisibleItemPosition > 2) {
                        int integer = norvaTraActivity.getResources().getInteger(2131361794);
                        norvaTraActivity.recycledPoolSize = lastVisibleItemPosition + integer;
                    }
                    norvaTraActivity.configureRecycledViewPool();
                    if (norvaTraActivity.recyclerView.getPaddingBottom() == 0) {
                        norvaTraActivity.adjustBottomPadding();
                    }
                }
                return;
            }
            case 8: {
                NestedMenuPopup menuPopup = (NestedMenuPopup) this.target;
                ArrayList arrayList = menuPopup.showingMenus;
                // Nothing happens while the popup is hidden, has no shown menus, or its first
                // window is modal.
                if (!menuPopup.isShowing() || arrayList.size() <= 0 || ((ShownMenuEntry) arrayList.get(0)).window.isModal()) {
                    return;
                }
                View view = menuPopup.anchorView;
                // A missing or hidden anchor dismisses the whole popup instead of showing it
                // again.
                if (view == null || !view.isShown()) {
                    menuPopup.dismiss();
                    return;
                }
                int size = arrayList.size();
                // Each shown menu window is shown again after the layout change, in list order.
                for (int i = 0; i < size; i++) {
                    ShownMenuEntry entry = (ShownMenuEntry) arrayList.get(i);
                    entry.window.show();
                }
                return;
            }
            case 9: {
                SingleMenuPopup singlePopup = (SingleMenuPopup) this.target;
                MenuPopupWindow popupWindow = singlePopup.popupWindow;
                // Follows the same rule as kind 8 for a single window: skip when hidden or modal,
                // dismiss on a lost anchor, otherwise show it again.
                if (!singlePopup.isShowing() || popupWindow.isModal()) {
                    return;
                }
                View view2 = singlePopup.anchorView;
                if (view2 == null || !view2.isShown()) {
                    singlePopup.dismiss();
                    return;
                } else {
                    popupWindow.show();
                    return;
                }
            }
            case 10: {
                DropdownSpinner spinner = (DropdownSpinner) this.target;
                // The popup is shown only if it is not already showing, using the spinner's text
                // direction and alignment.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                // With a null observer the removal is skipped, so the listener stays registered.
                if (viewTreeObserver == null) {
                    return;
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                return;
            }
            default: {
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                View view3 = dropdownPopup.anchorView;
                // getGlobalVisibleRect fills visibleRect and returns false when the anchor is
                // fully clipped, so a detached or hidden anchor dismisses the popup. Otherwise the
                // layout is recomputed before showing.
                if (view3.isAttachedToWindow() && view3.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.updateLayout();
                    dropdownPopup.show();
                    return;
                } else
                    dropdownPopup.dismiss();
                return;
            }
        }
    }
}
