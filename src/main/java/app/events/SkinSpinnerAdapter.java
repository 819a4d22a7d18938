/*
 * Supplies a spinner of NorvaTra entries, inflating one layout for the closed spinner and another
 * for the drop-down list, and showing each entry's name. addAll appends an extra entry built from
 * the spinner_pack_all string. getPositionForId finds an entry's index by its id.
 */
package app.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welrator.skinland.R;

import app.skin.model.NorvaTra;

import java.util.ArrayList;
import java.util.Collection;

public final class SkinSpinnerAdapter extends ArrayAdapter<NorvaTra> {
    public final Context activity;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public SkinSpinnerAdapter(Context activity, ArrayList<NorvaTra> items) {
        super(activity, 0, items);
        this.activity = activity;
        this.items = items;

        inflater = LayoutInflater.from(activity);
    }

    /**
     * A linear scan of the list passed to the constructor returns the first match's index, or -1
     * when no entry has that id; for example, ids 3, 7, 9 and id 7 give 1.
     */
    public final int getPositionForId(int id) {
        int position = 0;
        for (Object item : this.items) {
            if (((NorvaTra) item).getId() == id) {
                return position;
            }
            ++position;
        }
        return -1;
    }

    @Override
    public void addAll(Collection<? extends NorvaTra> collection) {
        // Copying into a new list leaves the caller's collection unchanged; the all-packs entry is
        // added last, even when the collection is empty.
        ArrayList<NorvaTra> newItems = new ArrayList<>(collection);
        NorvaTra custom = NorvaTra.Companion.create(activity.getString(R.string.spinner_pack_all), activity);
        newItems.add(custom);
        super.addAll(newItems);
    }

    @Override
    public final View getDropDownView(int position, View convertView,
            ViewGroup parent) {
        // A recycled view is reused only when its tag is NON_DROPDOWN; a null view or any other
        // tag gets a fresh inflation, which is then tagged.
        if (!"NON_DROPDOWN".equals(convertView != null ? convertView.getTag() : null)) {
            convertView = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }

        TextView text = convertView.findViewById(R.id.text);
        NorvaTra norvaTra = (NorvaTra) items.get(position);
        String name = norvaTra.getName();
        text.setText(name);
        return convertView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (!"NON_DROPDOWN".equals(convertView != null ? convertView.getTag() : null)) {
            convertView = inflater.inflate(R.layout.spinner_loaded_item, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }

        NorvaTra norvaTra = this.getItem(position);
        // getItem may return null, and in that case the view keeps whatever text it already had.
        if (norvaTra != null) {
            TextView text = convertView.findViewById(R.id.text);
            String name = norvaTra.getName();
            text.setText(name);
        }

        return convertView;
    }
}
