/*
 * These are two suspend tasks for a MySkinsFragment. The first is a delayed image share followed
 * by an analytics event. The second loads images one item at a time, stopping once the given scope
 * is no longer active.
 */
package app.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.dispatch.SkinImageLoader
import app.skin.model.SkinItem
import com.welrator.skinland.App
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object SkinUploadTask {
    suspend fun upload(
        owner: MySkinsFragment,
        options: Ref.BooleanRef,
        symbol: String,
        image: Bitmap,
        playerName: String?
    ) {
        // The code waits 300 ms before sharing, and the analytics event is logged only if
        // shareImage returns without throwing.
        delay(300)
        owner.shareImage(options.element, symbol, image, playerName)

        App.analytics.logEvent(Bundle().apply { putString("item_name", "ai_skin") }, "add_custom_skin")
    }


    suspend fun loadImages(
        scope: CoroutineScope,
        items: List<SkinItem>,
        imageLoader: SkinImageLoader,
        imageContainer: ArrayList<Drawable?>
    ) {
        for (item in items) {
            // A scope without a Job counts as active.
            if (scope.coroutineContext[Job]?.isActive ?: true) {
                // Each load runs on the IO dispatcher, one after another, and any exception turns
                // into null instead of ending the loop.
                val drawable = try {
                    withContext(Dispatchers.IO) {
                        imageLoader.loadDrawable(item)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Failed loads still add an entry, so entries appended here follow items one to
                // one in order.
                imageContainer.add(drawable)
            } else {
                // Leaving at the first inactive check means the container can hold fewer new
                // entries than items.
                break
            }
        }
    }
}
