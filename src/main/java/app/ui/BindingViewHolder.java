/*
 * Holds a row view bound through DataBindingUtil and keeps its IconBackgroundBindingImpl, so that
 * VariantAdapter mode 0 can set the icon and the selected state on it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconBackgroundBindingImpl;

import androidx.databinding.DataBindingUtil;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final IconBackgroundBindingImpl binding;

    public BindingViewHolder(View view) {
        super(view);
        int defaultState = IconBackgroundBindingImpl.defaultState;
        this.binding = (IconBackgroundBindingImpl) DataBindingUtil.bind(view);
    }
}
