package details;

import androidx.viewpager2.widget.ViewPager2;

import com.welrator.skinland.activity_details.DetailsActivity;

import app.skin.model.SkinItem;

/**
 * Kind 0 follows the details pager: the selected page becomes the activity's current skin (title,
 * menu, saved position), its view is counted once, and the native-ad page counter goes up.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final DetailsActivity activity;

    public PageChangeListener(int kind, DetailsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind != 0 || position == activity.adapterPosition) return;
        activity.adapterPosition = position;
        activity.natAdCounter++;
        SkinItem skinItem = (SkinItem) activity.skins.get(position);
        activity.showSkinDetails(skinItem);
        activity.viewModel.incrementViewsForSkin(skinItem.getWebIdInt());
        activity.invalidateOptionsMenu();
    }
}
