/*
 * Holds a text row for SelectionAdapter and for VariantAdapter mode 1; it finds item_text once,
 * when the holder is created, so that binding only has to set the text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.R;

import l6.i_2;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public ItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_text);
        i_2.d(findViewById, "findViewById(...)");
        this.label = (TextView) findViewById;
    }
}
