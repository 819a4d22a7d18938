package app.dispatch

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.core.provider.FontsContractCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.skin.ImageLoadListener
import app.ui.skin.SkinFragment
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import java.util.concurrent.Callable

// What the queued actions of SwitchRunnable call on their targets.

/** A task body whose result completes a task source. */
typealias TaskResultProvider = Callable<*>

fun TaskResultProvider.computeResult(): Any? = call()

/** Hands a loaded typeface to the callback, or reports the failure when there is none. */
fun ResourcesCompat.FontCallback.deliverTypeface(typeface: Typeface?) {
    if (typeface != null) onFontRetrieved(typeface) else onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR)
}

fun Fragment.getHostActivity() = FragmentHost.activity(this)

fun Fragment.getHostContext() = FragmentHost.context(this)

fun Fragment.getHostResources() = resources

fun Fragment.isAttachedToHost() = isAdded

fun Fragment.getStringById(id: Int) = getString(id)

/** The manager a fragment shows its own dialogs in: their results reach its child-manager listeners. */
fun Fragment.getOwnerManager() = childFragmentManager

fun DialogFragment.showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

/** The state of the skin the details screen shows. */
val SkinFragment.skinState get() = skinItemViewModel

/** The rendered bitmap a preview pair carries. */
val Pair<*, *>.value: Any? get() = first

@Suppress("UNCHECKED_CAST")
fun <T> RequestBuilder<T>.listener(listener: ImageLoadListener): RequestBuilder<T> = listener(listener as RequestListener<T>)
