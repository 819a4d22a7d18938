/*
 * Immutable pair of an AiGenerationViewModel and an int kind, with no behavior of its own.
 */
package com.welrator.skinland.view_models;

public final class ViewModelHolder {
    public final int kind;

    public final AiGenerationViewModel viewModel;

    public ViewModelHolder(final AiGenerationViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
