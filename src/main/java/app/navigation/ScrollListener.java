/*
 * Scroll listener for the skin grid that drives paging and top-of-list state. On each scroll it
 * reads the first and last visible positions and handles an upward scroll that reaches the top. It
 * then compares the adapter's size with lastCount to decide when host.loadPage may fetch the next
 * page. layoutManagerHelper and skinsAdapter are assigned outside the constructor and must be set
 * before the first scroll callback.
 */
package app.navigation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;

import app.gallery.GalleryAdapter;
import app.skin.model.SkinItem;

import com.welrator.skinland.adapters.CustomStGridLayoutManager;

import java.util.ArrayList;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final SkinListFragment host;
    public int lastCount;
    public boolean loadingDone;
    public final CustomStGridLayoutManager gridLayoutManager;
    public GalleryAdapter skinsAdapter;
    public int threshold;
    public boolean userScrolledUp;
    public ConcatAdapter layoutManagerHelper;

    /**
     * threshold is how close to the end lastItem must get before a load starts. It is n times 15
     * when n2 is 1 and n times 10 otherwise, so n of 3 gives 45 or 30, and the initial 15 is
     * always overwritten.
     */
    public ScrollListener(final SkinListFragment fragment, final CustomStGridLayoutManager gridLayoutManager, final int n, final int n2) {
        host = fragment;
        threshold = 15;
        lastCount = 0;
        loadingDone = true;
        userScrolledUp = true;
        this.gridLayoutManager = gridLayoutManager;
        if (n2 == 1) {
            threshold = n * 15;
        } else {
            threshold = n * 10;
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final CustomStGridLayoutManager gridLayoutManager = this.gridLayoutManager;
        final int n = gridLayoutManager.findFirstVisibleItemPositions(null)[0];
        int lastItem = gridLayoutManager.findLastVisibleItem();
        int itemViewType = this.layoutManagerHelper.getItemViewType(lastItem);
        // A last visible item whose view type is 10 or more is not counted, so lastItem steps back
        // one.
        if (itemViewType >= 10) --lastItem;
        final int size = this.skinsAdapter.items.size();
        if (dy < 0) {
            if (n == 0 || n == 1) {
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    host.scrollHelper.setTargetPosition(0);
                    host.layoutManager.startSmoothScroll(host.scrollHelper);
                }
                if (!this.userScrolledUp) {
                    final Integer n2 = (Integer) host.itemsViewModel.getNewSkinsCount().getValue();
                    if (n2 != null && n2 != 0)
                        host.itemsViewModel.resetNewSkinsCount();
                    this.userScrolledUp = true;
                }
            }
        } else if (dy > 0 && n > 0) {
            this.userScrolledUp = false;
        }
        if (size < this.lastCount) {
            this.lastCount = size;
            if (size == 0)
                this.loadingDone = true;
        }
        // Growth past lastCount while idle arms a load and records the new size. A shrink, handled
        // just above, lowers lastCount so that later growth is noticed again.
        if (this.loadingDone && size > this.lastCount) {
            this.loadingDone = false;
            this.lastCount = size;
        }
        if (!this.loadingDone) {
            if (size >= 50) {
                // loadingDone is set before the request, which stops repeat requests until the
                // list grows again. Example: size 100, threshold 30 and lastItem 71 give 101 >
                // 100, so the next page is asked for after the last item's web id, or 0 if the
                // list is empty.
                if (lastItem + this.threshold > size) {
                    this.loadingDone = true;
                    final ArrayList<SkinItem> items = host.skinsAdapter.items;
                    final int nextWebId = items.size();
                    host.loadPage(nextWebId > 0 ?
                                    items.get(nextWebId - 1).getWebIdInt() :
                                    0, false,
                            false);
                }
            }
        }
    }
}
