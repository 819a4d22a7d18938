package adapter

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.skin.model.SkinItem
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import listing.ListItem

/** A skin row showing the full skin texture, loaded as a bitmap; request is its pending load. */
class SkinModelHolder(
    view: View,
    val itemBinding: SkinRowBinding,
    val listItem: ListItem,
    val requestListener: RequestListener<Bitmap>?
) : RecyclerView.ViewHolder(view) {
    lateinit var skinItem: SkinItem
    var darkModeOn = false
    var request: FutureTarget<*>? = null
}
