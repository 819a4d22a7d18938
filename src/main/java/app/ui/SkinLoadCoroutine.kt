/*
 * Turns base64 images from an AI job into skin variants, records the current prompt, then shows
 * the variants. run decodes each output into a bitmap and a drawable for the Alex or Steve model.
 * It saves the view model's prompt when that prompt is non-empty and differs from the last stored
 * one. It then hands the list to SkinLoadBlock on the main thread.
 */
package app.ui

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import app.skin.model.Prompt
import app.skins.SkinQueryFunction
import com.welrator.skinland.App
import com.welrator.skinland.activity_ai.ActivityAi
import com.welrator.skinland.models.AiJobStatus
import com.welrator.skinland.models.SkinType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SkinLoadCoroutine(
    private val activity: ActivityAi,
    private val skins: List<AiJobStatus.OutputItem>,
) {

    suspend fun run() {
        val isAlex = activity.getViewModel().isAlex().value == true
        val skinType = if (isAlex) SkinType.Alex.type else SkinType.Steve.type
        val variantItems = ArrayList<VariantItem>()

        // Outputs whose base64 or image data fail to decode are skipped. The flag index == 0
        // follows the original index, so if the first output is skipped, no item carries true.
        skins.forEachIndexed { index, imageData ->
            val bytes = try { Base64.decode(imageData.image, 0) } catch (_: IllegalArgumentException) { null }
            val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            if (bitmap != null) {
                // get() waits for the drawable from the surface view, and the cast requires that
                // result to be a Drawable.
                val drawable = activity.getBmSurfaceView().createDrawable(bitmap, isAlex).get() as (Drawable)
                variantItems.add(VariantItem(drawable, bitmap, skinType, index == 0))
            }
        }

        val lastPrompt = queryDatabase(App.roomDb.aiPromptDao().database, true, false, SkinQueryFunction(2)) as String?

        val currentPrompt = activity.getViewModel().currentPrompt
        // only save the prompt if it differs from the last stored one
        if (currentPrompt.isNotEmpty() && lastPrompt != currentPrompt) {
            val prompt = Prompt(0L, currentPrompt, skinType)
            // if the prompt already exists in the database, overwrite it
            App.roomDb.aiPromptDao().deleteAiPrompt(currentPrompt)
            App.roomDb.aiPromptDao().insertAiPrompt(prompt)
            queryDatabase(App.roomDb.aiPromptDao().database, false, true, SkinQueryFunction(4))
        }
        // Building the variant list stays off the main thread, and only the UI step switches to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) { SkinLoadBlock(activity, variantItems).run() }
    }

}
