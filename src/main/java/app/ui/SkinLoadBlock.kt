package app.ui

import com.welrator.skinland.activity_ai.ActivityAi
import com.welrator.skinland.view_models.PreviewState
import com.welrator.skinland.view_models.SelectedModel

/** Shows decoded AI variants: fills the variants list and previews the selected one. */
class SkinLoadBlock(private val activity: ActivityAi, private val items: List<VariantItem>) {
    fun run() {
        val viewModel = activity.getViewModel()
        viewModel.setVariantsList(items)
        val selected = items.firstOrNull { it.selected } ?: return
        viewModel.setSelectedModel(SelectedModel(selected.model, selected.armsType))
        viewModel.setAIViewState(PreviewState.Preview)
    }
}
