/*
 * A main-thread task posted by SkinListFragment and FragmentObserver. Case 0 requests a new list
 * layout after the padding changes. Any other case calls notifyItemChanged for each holder in the
 * adapter's boundHolders, at that holder's current binding position.
 */
package app.packs;

import app.gallery.NorvaTraAdapter;
import app.listing.PhotoClickListener;

import java.util.HashSet;
import java.util.Iterator;

public final class LayoutRefreshTask implements Runnable {

    public final int caseId;
    public final SkinListFragment fragment;

    public LayoutRefreshTask(SkinListFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0 :{
                fragment.recyclerView.requestLayout();
                return;
            }
            default: {
                NorvaTraAdapter adapter = fragment.adapter;
                // These casts hold only while boundHolders is a HashSet of PhotoClickListener
                // holders.
                Iterator it = ((HashSet) adapter.boundHolders).iterator();
                while (it.hasNext()) {
                    PhotoClickListener holder = (PhotoClickListener) it.next();
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition());

                }
            }
        }

    }
}
