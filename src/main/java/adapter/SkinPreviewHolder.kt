package adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.skin.model.SkinItem
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import listing.ListItem

/** A skin row showing the small preview image; request is its pending image load. */
class SkinPreviewHolder(
    view: View,
    val itemBinding: SkinRowBinding,
    val listItem: ListItem,
    val requestListener: RequestListener<Drawable>?
) : RecyclerView.ViewHolder(view) {
    lateinit var skinItem: SkinItem
    var darkModeOn = false
    var request: FutureTarget<*>? = null
}
