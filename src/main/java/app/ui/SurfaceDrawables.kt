package app.ui

import android.graphics.Bitmap
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView

/** The drawable of a skin bitmap, rendered on the surface's GL thread; get() waits for it. */
fun BmSurfaceView.createDrawable(bitmap: Bitmap, isAlex: Boolean) = queueBitmapUpload(bitmap, isAlex)
