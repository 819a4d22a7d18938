package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of the toolbar spinner: each dropdown row is a TextView with the entry's icon before its
 * label. The selected row is the label alone with no side padding, as MainActivity.adjustSpinnerWidth
 * sizes the spinner for its text and the arrow.
 */
public final class NavAdapter extends ArrayAdapter<NavItem> {
    public NavAdapter(Context context, List<NavItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).title);
        view.setPaddingRelative(0, view.getPaddingTop(), 0, view.getPaddingBottom());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, (TextView) super.getDropDownView(position, convertView, parent));
    }

    private TextView bind(int position, TextView view) {
        NavItem item = getItem(position);
        view.setText(item.title);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        view.setCompoundDrawablePadding((int) (8 * view.getResources().getDisplayMetrics().density));
        return view;
    }
}
