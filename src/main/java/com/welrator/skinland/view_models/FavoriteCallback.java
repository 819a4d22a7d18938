/*
 * Routes one async result into a SkinItemViewModel, choosing the target method by the kind given
 * at construction.
 */
package com.welrator.skinland.view_models;

import androidx.core.util.Consumer;

import app.skin.model.SkinItem;

public final class FavoriteCallback implements Consumer<Object> {
    public final int kind;

    public final SkinItemViewModel viewModel;

    @Override
    public void accept(final Object skin) {
        // Kind 0 expects a Boolean, kind 1 a SkinItem or null for the toggle result, and any other
        // kind a SkinItem to store. A payload of another type throws ClassCastException.
        switch (kind) {
            case 0 -> viewModel.assignFavoriteStatus((Boolean) skin);
            case 1 -> viewModel.applyFavoriteToggle((SkinItem) skin);
            default -> viewModel.assignSkinItem((SkinItem) skin);
        }
    }

    public FavoriteCallback(final SkinItemViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
