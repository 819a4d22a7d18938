/*
 * Holds the header row of SelectionAdapter; it looks up the header_text TextView once, when the
 * holder is created, so that binding only has to set the text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.R;

import l6.i_2;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public HeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.header_text);
        i_2.d(findViewById, "findViewById(...)");
        this.label = (TextView) findViewById;
    }
}
