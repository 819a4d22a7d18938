package viewcompat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The window insets of a view's root, as the view hierarchy last dispatched them. */
class RootInsets(val impl: WindowInsetsCompat)

object RootInsetsReader {
    @JvmStatic
    fun read(view: View): RootInsets? = ViewCompat.getRootWindowInsets(view)?.let { RootInsets(it) }
}
