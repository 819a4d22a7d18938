/*
 * Feeds the details pager from the activity's skins list and its download-button flag, reading
 * both afresh on each call, so a page shows whatever the list holds at its position when its
 * fragment is created.
 */
package details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrator.skinland.activity_details.DetailsActivity;

import app.skin.model.SkinItem;
import app.ui.skin.SkinFragment;

/** One SkinFragment page per skin of the details activity's list. */
public final class SkinPagerAdapter extends FragmentStateAdapter {
    public final DetailsActivity activity;

    public SkinPagerAdapter(DetailsActivity activity, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    /**
     * Item ids stay FragmentStateAdapter's default, the position, which DialogResultListener's "f"
     * + position tag lookup depends on.
     */
    @Override
    public Fragment createFragment(int position) {
        return SkinFragment.newInstance((SkinItem) activity.skins.get(position), activity.hideDownloadButton);
    }

    @Override
    public int getItemCount() {
        return activity.skins.size();
    }
}
