package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter of the complaint reasons. Entry 0 is the prompt ("choose a reason"): it is shown
 * greyed and cannot be picked from the list.
 */
public class ReasonSpinnerAdapter extends ArrayAdapter<String> {
    public Context context;

    public ReasonSpinnerAdapter(Context context, int resource, String[] reasons) {
        super(context, resource, reasons);
        this.context = context;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A fresh view each time, so the prompt's grey never carries over to a reason.
        TextView view = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        view.setText(getItem(position));
        if (position == 0) view.setTextColor(Color.GRAY);
        return view;

    }
}
