package app.ui

import com.welrator.skinland.activity_ai.ActivityAi
import com.welrator.skinland.view_models.PreviewState
import com.welrator.skinland.view_models.SelectedModel

/**
 * Shows decoded AI variants: fills the variants list and previews the selected one. With no
 * variant at all the preview goes back to empty.
 */
class SkinLoadBlock(private val activity: ActivityAi, private val items: List<VariantItem>) {
    fun run() {
        val viewModel = activity.getViewModel()
        viewModel.setVariantsList(items)
        if (items.isEmpty()) {
            viewModel.setAIViewState(PreviewState.Empty)
            return
        }
        items.firstOrNull { it.selected }?.let { viewModel.setSelectedModel(SelectedModel(it.model, it.armsType)) }
        viewModel.setAIViewState(PreviewState.Preview)
    }
}
