package adapter

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import java.io.File

/**
 * What every row of one skin list shares: the loader, where local skins live, the preview
 * transformation, the tag icon, the light and dark chip colours and the row's icon.
 */
class SkinPresetFormat(
    val requestManager: RequestManager,
    val skinsDir: File,
    val transformation: Transformation<Bitmap>,
    val tagDrawable: Drawable?,
    val textColorLight: ColorStateList?,
    val textColorDark: ColorStateList?,
    val chipBackgroundTintListLight: ColorStateList?,
    val chipBackgroundTintListDark: ColorStateList?,
    val imageResId: Int
)
