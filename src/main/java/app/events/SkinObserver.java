/*
 * Observes live data for the SkinSaveSheet host, with type choosing how each new value is applied.
 * Type 0 refills the spinner adapter with a list and reselects the stored pack. Any other type
 * takes a skin item, toggles the ad shimmer, sets skinSaved and keeps the host's item in step.
 */
package app.events;

import android.os.Handler;

import androidx.lifecycle.Observer;

import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;

import com.welrator.skinland.App;

import java.util.List;
import java.util.Objects;

public final class SkinObserver implements Observer {
    public final int type;
    public final SkinSaveSheet host;

    public SkinObserver(SkinSaveSheet host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        int current = this.type;
        SkinSaveSheet instance = this.host;

        switch (current) {
            case 0:
                List list = (List) value;
                instance.getSpinnerAdapter().clear();
                instance.getSpinnerAdapter().addAll(list);
                instance.getSpinnerAdapter().notifyDataSetChanged();
                Integer selectedId = (Integer) App.norvaTraId.getValue();
                // With no stored App.norvaTraId the selection falls back to the position of id 1.
                int pos = instance.getSpinnerAdapter().getPositionForId(selectedId != null ? selectedId.intValue() : 1);
                instance.spinner.setSelection(pos);
                break;

            default:
                Handler handler = instance.handler;
                SkinItem skinItem = (SkinItem) value;

                // Only a non-null item with isSaved true counts as found; null counts as not
                // saved.
                boolean found = skinItem != null && skinItem.isSaved();

                // Saved or Custom items post SkinTask 1 unless the shimmer already runs; other items
                // post SkinTask 2 only while it runs.
                if (found || Objects.equals(instance.getSkinItem().getCategory(), SkinCategory.Custom.getValue())) {
                    if (!instance.getBinding().videoAd.isShimmerStarted()) {
                        handler.post(new SkinTask(instance, 1));
                    }
                } else if (instance.getBinding().videoAd.isShimmerStarted()) {
                    handler.post(new SkinTask(instance, 2));
                }

                instance.getDialogViewModel().skinSaved.e(found);

                // When nothing is found, the host's own item is marked unsaved with setSaved(0);
                // when an item is found, the observed item replaces it.
                if (!found) {
                    instance.getSkinItem().setSaved(0);
                } else {
                    instance.skinItem = skinItem;
                }
                break;
        }
    }
}
