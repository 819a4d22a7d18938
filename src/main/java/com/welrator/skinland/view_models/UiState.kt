/*
 * Closed set of UI states: output items, which may be null, or a failure.
 */
package com.welrator.skinland.view_models

import com.welrator.skinland.models.AiJobStatus

sealed class UiState{
    data class DataState(val items: List<AiJobStatus.OutputItem>?): UiState()
    data class ErrorState(val error: Throwable): UiState()
}
