/*
 * Function1 adapter that routes one callback value into a static AiGenerationViewModel handler
 * chosen by kind.
 */
package com.welrator.skinland.view_models;

import kotlin.jvm.functions.Function1;

public final class ViewModelInvoker implements Function1 {
    public final int kind;

    public final AiGenerationViewModel viewModel;

    public ViewModelInvoker(final com.welrator.skinland.view_models.AiGenerationViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kind 0 casts to AiJobStatus, and any other kind casts to AiAsyncOutput. A wrong type
        // throws ClassCastException, and the handler's return value is passed back unchanged.
        return switch (kind) {
            case 0 -> AiGenerationViewModel.applyJobStatus(viewModel, (com.welrator.skinland.models.AiJobStatus) o);
            default -> AiGenerationViewModel.applyJobCreated(viewModel, (com.welrator.skinland.models.AiAsyncOutput) o);
        };
    }
}
