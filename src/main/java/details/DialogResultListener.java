package details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.welrator.skinland.activity_details.DetailsActivity;

import app.skin.model.SkinItem;
import app.ui.skin.SkinFragment;

/**
 * Kind 0: answer of the complaint dialog ("success"); the menu is rebuilt so the report state is
 * fresh. Kind 1: the edit dialog's changed "skinItem" replaces the current skin in the list, the
 * title and the visible page (name, arm model of the 3D preview).
 */
public final class DialogResultListener implements FragmentResultListener {
    public final DetailsActivity activity;
    public final int kind;

    public DialogResultListener(DetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (kind == 0) {
            if (result.getBoolean("success")) activity.invalidateOptionsMenu();
            return;
        }
        SkinItem skinItem = result.getParcelable("skinItem");
        if (skinItem == null) return;
        int position = activity.adapterPosition;
        activity.skins.set(position, skinItem);
        activity.showSkinDetails(skinItem);
        // FragmentStateAdapter tags its pages "f" + item id; the id is the position here.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        if (page instanceof SkinFragment) {
            SkinFragment fragment = (SkinFragment) page;
            fragment.skinItemViewModel.setData(skinItem);
            if (fragment.skinBitmap != null && fragment.renderer != null) {
                fragment.renderer.setSkinBitmap(fragment.skinBitmap, skinItem.isAlex(), fragment.isNew);
            }
        }
    }
}
