/*
 * Wraps a target, an integer opcode and an argument in a Runnable so that many unrelated callbacks
 * can be posted to handlers and executors through one class. When run, it casts the target and
 * argument to the types that opcode expects and performs that one action. The actions include
 * completing task sources, chaining serial-executor tasks, applying downloaded skin JSON, loading
 * skin bitmaps, sizing a bottom sheet, swapping the main fragment, deleting and sharing saved
 * skins, forwarding to ad SDK helpers, and rebinding list rows from a change payload. Opcode 12
 * builds a second instance with opcode 13, so rendering and displaying a preview happen as two
 * posted steps.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView

import com.android.volley.VolleyError
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.n2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.bumptech.glide.Priority
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.welrator.skinland.App
import com.welrator.skinland.R
import com.welrator.skinland.activity_main.MainActivity
import com.welrator.skinland.view_models.SavedSkinsViewModel
import com.welrator.skinland.view_models.NorvaTraViewModel

import adapter.SkinModelHolder
import adapter.SkinPresetFormat
import adapter.SkinPreviewHolder
import cache.CachePolicy
import app.skin.data.DaoDispatchAction
import database.BlockingQueries
import app.dialogs.AddSkinDialog
import app.events.SelectionListener
import app.events.SkinEditDialog
import app.events.SkinSaveSheet
import executor.SerialExecutor
import font.FontCallback
import fragmentkit.ValueHolder
import app.fragments.MySkinsFragment
import listing.ListItem
import app.skin.model.SkinCategory
import app.skin.model.SkinItem
import app.navigation.Destination
import navigation.SearchWatcher
import app.net.SkinsListener
import payload.ChangePayload
import app.quariro.DeferredAction
import app.quariro.QuariRoFragment
import render.SkinRenderer
import app.ui.skin.ImageLoadListener
import app.ui.skin.SkinFragment
import app.skin.storage.SkinImageStorage
import viewcompat.RootInsetsReader

import java.io.File
import java.util.concurrent.ExecutionException

import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Runs one of several queued actions, chosen by [opcode], on [target] with [argument]. */
class SwitchRunnable(val target: Any?, val opcode: Int, val argument: Any?) : Runnable {
    /**
     * A target or argument of the wrong type fails with ClassCastException at the cast. Any opcode
     * outside 0..28, negative ones included, reaches the final serial-executor branch.
     */
    override fun run() {
        var view: View? = null
        // These cache strategies and the priority are created for every opcode but are read only
        // by opcodes 6, 27 and 28.
        val remoteCache = CachePolicy.REMOTE
        val priority = Priority.IMMEDIATE
        val localCache = CachePolicy.LOCAL
        // This one local is used twice: opcode 5 uses it as the JSON loop index, and opcode 7 uses
        // it as the top inset in pixels. It starts at 0, so a missing inset in opcode 7 leaves it
        // at 0.
        var intValue: Int = 0
        val arg: Any? = argument
        val receiver: Any? = target
        when (opcode) {
            0 -> {
                (receiver as IntentHandler).handleIntent(arg as Intent?)
            }
            1 -> {
                val messaging: FirebaseMessaging = receiver as FirebaseMessaging
                val source: TaskCompletionSource<Any?> = arg as TaskCompletionSource<Any?>
                try {
                    // The value messaging.a() returns becomes the task's result. An Exception
                    // thrown there fails the task instead of escaping from run, so listeners on
                    // the task are still notified.
                    source.setResult(messaging.a())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }
            2 -> {
                val provider = receiver as TaskResultProvider
                val source: TaskCompletionSource<Any?> = arg as TaskCompletionSource<Any?>
                try {
                    // Same pattern as opcode 1, with the value taken from computeResult on the
                    // provider.
                    source.setResult(provider.computeResult())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }
            3 -> {
                val runnable: Runnable = receiver as Runnable
                val executor = arg as SerialExecutor
                // The target is the task and the argument is the executor. The final branch has
                // the same body with these two roles swapped.
                try {
                    runnable.run()
                } finally {
                    // This is in finally so the executor moves to its next queued task even when
                    // this one throws. Otherwise one failing task would stall the queue behind it.
                    executor.scheduleNext()
                }
            }
            4 -> {
                receiver as FontCallback
                // The typeface may be null and is passed on unchanged.
                receiver.deliverTypeface(arg as Typeface?)
            }
            5 -> {
                val s: String = receiver as String
                val listener = arg as SkinsListener
                // An empty response counts as success and reports completion without touching any
                // skin.
                if (s.isEmpty()) {
                    listener.onSkinsDownloaded()
                } else {
                    // Malformed JSON goes to the listener's onError, and items already updated
                    // before the failing entry keep their changes.
                    try {
                        // The payload must be an object whose "SkinLand" key holds an array of
                        // objects. For example, with three entries where the one at index 1 is not
                        // an object, entry 0 is applied, getJSONObject throws at index 1, and
                        // onError runs instead of onSkinsDownloaded.
                        val jsonArray: JSONArray = JSONObject(s).getJSONArray("SkinLand")
                        while (intValue < jsonArray.length()) {
                            val jsonObject: JSONObject = jsonArray.getJSONObject(intValue)
                            // Each entry is applied through the shared CREATOR as soon as it is
                            // read, so the loop does not batch or roll back updates.
                            SkinItem.CREATOR.updateSkinsWithWebData(jsonObject)
                            intValue++
                        }
                        listener.onSkinsDownloaded()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // The JSONException is wrapped in a VolleyError so the listener gets
                        // failures from parsing and from the network through one callback.
                        listener.onError(VolleyError(e))
                    }
                }
            }
            6 -> {
                val fragment = receiver as SkinFragment
                val listener = arg as ImageLoadListener
                // The load is skipped silently when the host activity is gone or finishing, and
                // the listener is never called in that case.
                if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing) {
                    // Web skins load from their model URL with the remote cache strategy. Other
                    // categories read a locally saved PNG.
                    if (fragment.skinState.skinItem.category == SkinCategory.Web.value) {
                        fragment.requestManager.asBitmap().load(fragment.skinState.skinItem.imgModel).diskCacheStrategy(remoteCache).listener(listener).submit()
                    } else {
                        val file: File = File(fragment.getHostActivity().filesDir, "saved_skins")
                        // For example, a fileName of "abc" resolves to
                        // filesDir/saved_skins/abc.png.
                        val skinFile: File = File(file, "${fragment.skinState.skinItem.fileName}.png")
                        // dontTransform keeps the stored skin pixels exactly as saved, and the
                        // local cache strategy governs how Glide caches this file load.
                        fragment.requestManager.asBitmap().load(skinFile).diskCacheStrategy(localCache).dontTransform().listener(listener).submit()
                    }
                }
            }
            7 -> {
                val sheet = receiver as SkinSaveSheet
                val contentView = arg as View
                // Each guard below returns before any view is touched once the sheet has detached
                // or its activity is finishing or destroyed, so no layout change is applied to a
                // dead window.
                if (!sheet.isAttachedToHost()) return
                if (sheet.getHostActivity() == null) return
                val activity: Activity? = sheet.getHostActivity()
                if (activity != null && activity.isFinishing) {
                    return
                }
                val currentActivity: Activity? = sheet.getHostActivity()
                if (currentActivity != null && currentActivity.isDestroyed) {
                    return
                }
                val orientation: Int = sheet.getHostResources().configuration.orientation
                val parent: ViewParent = contentView.parent
                // The parent of the content view is assumed to be a View, and its layout params
                // are the ones resized.
                val parentView = parent as View
                val layoutParams: ViewGroup.LayoutParams = parentView.layoutParams
                val density: Float = sheet.getHostResources().displayMetrics.density
                val hostActivity: Activity? = sheet.getHostActivity()
                if (hostActivity != null) {
                    val window: Window? = hostActivity.window
                    if (window != null) view = window.decorView
                }
                // checkNotNull throws IllegalStateException if the activity has no window,
                // although the guards above have already checked the activity.
                checkNotNull(view)

                // Only the top value of the requested insets is kept, in intValue. If the reader
                // or the insets are null, the top offset stays 0.
                val rootInsets = RootInsetsReader.read(view)
                if (rootInsets != null) {
                    val statusInsets = rootInsets.impl.getInsets(1)
                    statusInsets?.let { intValue = it.top }
                }
                // The height cap is 435 dp in pixels. For example, at density 2.0 it is 870 px.
                val maxHeight = (435 * density).toInt()
                // In landscape the sheet must also fit below the top inset.
                if (orientation == 2) {
                    // Landscape takes the smaller of the space below the top inset and the cap.
                    // For example, with a height of 1080 px, an inset of 60 and density 3.0,
                    // min(1020, 1305) gives 1020. At density 2.0 the cap of 870 wins.
                    layoutParams.height = min(sheet.getHostResources().displayMetrics.heightPixels - intValue, maxHeight)
                } else {
                    layoutParams.height = maxHeight
                }
                // The params are assigned back to the view so the new height triggers a layout
                // pass.
                parentView.layoutParams = layoutParams
            }
            8 -> {
                val sheet = receiver as SkinSaveSheet
                // The boolean argument chooses which of two string resources is shown.
                val messageId = if (arg as Boolean) 2131886480 else 2131886479
                val message = sheet.getStringById(messageId)
                // If the sheet returns no string, checkNotNull throws IllegalStateException and no
                // toast is shown.
                checkNotNull(message)
                sheet.showToast(message)
            }
            9 -> {
                val dialog = receiver as SkinEditDialog
                val holder = arg as ValueHolder
                // The holder carries a bitmap produced elsewhere. A null value clears the preview.
                dialog.previewImage.setImageBitmap(holder.value as Bitmap?)
            }
            10 -> {
                val switcher = receiver as SelectionListener
                val destination = arg as Destination
                // The listener's target must be the MainActivity, and the cast fails otherwise.
                val activity = switcher.target as MainActivity
                val manager = activity.supportFragmentManager
                val transaction = manager.beginTransaction()
                // Only the enter animation is set. Exit, pop-enter and pop-exit are 0, so those
                // transitions use no custom animation.
                transaction.setCustomAnimations(R.anim.modal_in, 0, 0, 0)
                // The destination supplies both the new fragment, sized with the activity's banner
                // height, and the tag it is registered under in the container.
                transaction.replace(R.id.container_main_home, destination.createFragment(activity.bannerHeight), destination.tag)
                transaction.commit()
                // The active destination is recorded in the view model right after the commit, so
                // the view model follows each replacement.
                activity.skinsViewModel.activeFragment = destination
            }
            11 -> {
                val watcher = receiver as SearchWatcher
                val query = arg as String
                val activity = watcher.activity
                // Trimming removes spaces and control characters only for this emptiness test. For
                // example, " cat " is passed on untrimmed, while "   " clears the search by
                // passing null.
                if (!TextUtils.isEmpty(query.trim { it <= ' ' })) {
                    activity.skinsViewModel.setStartSearch(query)
                } else {
                    activity.skinsViewModel.setStartSearch(null)
                }
            }
            12 -> {
                val dialog = receiver as AddSkinDialog
                val hexCode = arg as String
                val density = dialog.getHostResources().displayMetrics.density
                // The same dimension is used for both width and height, so the preview is square.
                val dimension = dialog.getHostResources().getDimension(2131166289).toInt()
                // The final true argument and the hex code are passed to the renderer as given.
                val holder = SkinRenderer.renderPreview(dialog.skinBitmap, density, dimension, dimension, hexCode, true)
                // The rendered holder is handed to opcode 13 on the dialog's handler, so the image
                // view is updated by that handler's thread rather than the one that rendered.
                dialog.handler.post(SwitchRunnable(dialog, 13, holder))
            }
            13 -> {
                val dialog = receiver as AddSkinDialog
                val holder = arg as ValueHolder
                // Same display step as opcode 9, but for the add-skin dialog.
                dialog.previewImage.setImageBitmap(holder.value as Bitmap?)
            }
            14 -> {
                (receiver as AddSkinDialog).showDialog((arg as MySkinsFragment).getOwnerManager(), "AddMySkinDialog")
            }
            15 -> {
                val skinItem = receiver as SkinItem
                val fragment = arg as MySkinsFragment
                // If this check returns true, a RuntimeException aborts the delete before the
                // database is touched.
                if (com.bumptech.glide.c_2.K()) {
                    throw RuntimeException("This is main thread")
                }
                val dao = App.roomDb.skinItemDao()
                // The query runs synchronously and its result must be a Number. The skin's files
                // are deleted only when that number is greater than 0, so they stay on disk if no
                // database work was reported.
                if ((BlockingQueries.perform(dao.database, false, true, DaoDispatchAction(dao, skinItem, 0)) as Number).toInt() > 0)
                    SkinImageStorage.deleteSkinFiles(fragment.getHostContext(), skinItem.fileName)
            }
            16 -> {
                val fragment = receiver as QuariRoFragment
                val skinItem = arg as SkinItem
                try {
                    // get blocks this thread until the copy finishes. Its checked failures land in
                    // the catch blocks below, which skip both the result and the deferred action.
                    val uri: Uri? = SkinImageStorage.copySkinToGallery(fragment.getHostActivity().applicationContext, skinItem)
                        .get() as Uri?
                    if (uri == null) {
                        fragment.getHostActivity().setResult(Activity.RESULT_OK)
                    } else {
                        // The share intent grants read access to the copied image and declares it
                        // as a PNG.
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val sharedUri: Uri? = uri
                        val type = "image/png"
                        intent.setDataAndType(sharedUri, type)
                        fragment.getHostActivity().setResult(Activity.RESULT_OK, intent)
                    }
                    // The follow-up action is posted only after a result has been set, on both the
                    // null and non-null Uri paths.
                    fragment.uiHandler.post(DeferredAction(fragment, 2))
                } catch (e: ExecutionException) {
                    // Copy failed; no result is set.
                } catch (e2: InterruptedException) {
                    // Copy was interrupted; no result is set.
                }
            }
            17 -> {
                // Opcodes 17 through 24 only cast the target and argument and pass both to static
                // helpers. The nullable casts let a null argument through to those helpers.
                val appLovinFullscreenActivity = receiver as AppLovinFullscreenActivity
                val longValue = arg as Long?
                AppLovinFullscreenActivity.c(appLovinFullscreenActivity, longValue)
            }
            18 -> {
                val appLovinFullscreenActivity = receiver as AppLovinFullscreenActivity
                val n2_2 = arg as n2_2?
                AppLovinFullscreenActivity.a(appLovinFullscreenActivity, n2_2)
            }
            19 -> {
                val adView = receiver as com.applovin.impl.adview.a
                val motionEvent = arg as MotionEvent?
                com.applovin.impl.adview.a.a(adView, motionEvent)
            }
            20 -> {
                val adView = receiver as com.applovin.impl.adview.a
                val webView = arg as WebView?
                com.applovin.impl.adview.a.t(adView, webView)
            }
            21 -> {
                val adView = receiver as com.applovin.impl.adview.a
                val ad = arg as AppLovinAd?
                com.applovin.impl.adview.a.p(adView, ad)
            }
            22 -> {
                val nativeAdImpl = receiver as com.applovin.impl.sdk.nativeAd.b_2
                val appLovinNativeAdImpl = arg as AppLovinNativeAdImpl?
                com.applovin.impl.sdk.nativeAd.b_2.e(nativeAdImpl, appLovinNativeAdImpl)
            }
            23 -> {
                val imageView = receiver as ImageView
                val bitmap = arg as Bitmap?
                ImageViewUtils.b(imageView, bitmap)
            }
            24 -> {
                val appLovinAdapterAdViewListener = receiver as AppLovinAdapterAdViewListener
                val appLovinAd = arg as AppLovinAd?
                AppLovinAdapterAdViewListener.a(appLovinAdapterAdViewListener, appLovinAd)
            }
            25 -> {
                val savedSkinsViewModel = receiver as SavedSkinsViewModel
                // Opcodes 25 and 26 hand the item, possibly null, to each view model's static
                // delete helper.
                val skinItem = arg as SkinItem?
                SavedSkinsViewModel.runDeleteItem(savedSkinsViewModel, skinItem)
            }
            26 -> {
                val norvaTraViewModel = receiver as NorvaTraViewModel
                val item = arg as SkinItem?
                NorvaTraViewModel.runDeleteItem(norvaTraViewModel, item)
            }
            27 -> {
                val holder = receiver as SkinPreviewHolder
                val payload = arg as ChangePayload

                val requestListener = holder.requestListener
                val itemBinding = holder.itemBinding
                val listItem = holder.listItem
                // The dark-mode state is computed and stored on the holder on every run, even when
                // the payload changes no flag.
                val isDarkModeOn = ListItem.isDarkModeOn(listItem, holder.skinItem)
                val skinPresetFormat = listItem.skinPresetFormat as SkinPresetFormat
                val transformation = skinPresetFormat.transformation
                val requestManager = skinPresetFormat.requestManager
                val tagDrawable = skinPresetFormat.tagDrawable
                holder.darkModeOn = isDarkModeOn

                // Each payload flag is handled independently, so one run may restyle, rename,
                // reload and re-icon the row in this order.
                if (payload.stateChanged) {
                    if (isDarkModeOn) {
                        itemBinding.setTextColor(skinPresetFormat.textColorDark)
                        itemBinding.setBackgroundTint(skinPresetFormat.chipBackgroundTintListDark)
                    } else {
                        itemBinding.setTextColor(skinPresetFormat.textColorLight)
                        itemBinding.setBackgroundTint(skinPresetFormat.chipBackgroundTintListLight)
                    }
                }

                if (payload.nameChanged) {
                    // A tag is shown only when it is non-empty, differs from the name, and a tag
                    // drawable exists. Otherwise the plain name is shown.
                    if (!TextUtils.isEmpty(holder.skinItem.tag) && holder.skinItem.tag != holder.skinItem.name && tagDrawable != null) {
                        val text = SpannableString(" " + holder.skinItem.tag)
                        // The leading space at index 0 is covered by the image span. For example,
                        // the tag "New" becomes " New", with the drawable drawn in place of the
                        // space.
                        text.setSpan(ImageSpan(tagDrawable, 0), 0, 1, 17)
                        itemBinding.setText(text)
                    } else {
                        itemBinding.setText(holder.skinItem.name)
                    }
                }

                if (payload.imageChanged) {
                    if (holder.skinItem.category == SkinCategory.Web.value) {
                        // The model is appended as a query string to the preview address. For
                        // example, a preview of "p" and a model of "m" load "p?m".
                        val builder = requestManager.load(holder.skinItem.imgPreview + "?" + holder.skinItem.model)
                            .priority(priority).listener(requestListener).transform(transformation)
                        val size = App.previewSizePx
                        // The request is kept on the holder and submitted at the square size
                        // App.previewSizePx.
                        holder.request = builder.submit(size, size)
                    } else {
                        // Local skins read the "_preview.png" file beside the skin, so "abc" loads
                        // abc_preview.png from skinsDir.
                        val file = File(skinPresetFormat.skinsDir, "${holder.skinItem.fileName}_preview.png")
                        val builder = requestManager.`as`(Drawable::class.java)
                            .load(file).priority(priority).diskCacheStrategy(localCache).dontTransform().listener(requestListener).transform(transformation)
                        val size = App.previewSizePx
                        holder.request = builder.submit(size, size)
                    }
                }

                if (payload.iconChanged) {
                    itemBinding.setImage(skinPresetFormat.imageResId)
                }
            }
            28 -> {
                val holder = receiver as SkinModelHolder
                val payload = arg as ChangePayload

                val requestListener = holder.requestListener
                val itemBinding = holder.itemBinding
                val listItem = holder.listItem
                val isDarkModeOn = ListItem.isDarkModeOn(listItem, holder.skinItem)
                val skinPresetFormat = listItem.skinPresetFormat as SkinPresetFormat
                val requestManager = skinPresetFormat.requestManager
                val tagDrawable = skinPresetFormat.tagDrawable

                // This branch mirrors opcode 27 but loads the full skin bitmap, with no
                // transformation and no preview suffix.
                holder.darkModeOn = isDarkModeOn

                if (payload.stateChanged) {
                    if (isDarkModeOn) {
                        itemBinding.setTextColor(skinPresetFormat.textColorDark)
                        itemBinding.setBackgroundTint(skinPresetFormat.chipBackgroundTintListDark)
                    } else {
                        itemBinding.setTextColor(skinPresetFormat.textColorLight)
                        itemBinding.setBackgroundTint(skinPresetFormat.chipBackgroundTintListLight)
                    }
                }

                if (payload.nameChanged) {
                    if (!TextUtils.isEmpty(holder.skinItem.tag) && holder.skinItem.tag != holder.skinItem.name && tagDrawable != null) {
                        val text = SpannableString(" " + holder.skinItem.tag)
                        text.setSpan(ImageSpan(tagDrawable, 0), 0, 1, 17)
                        itemBinding.setText(text)
                    } else {
                        itemBinding.setText(holder.skinItem.name)
                    }
                }

                if (payload.imageChanged) {
                    if (holder.skinItem.category == SkinCategory.Web.value) {
                        // Int.MIN_VALUE is Glide's original-size value, so the bitmap is decoded
                        // at its native dimensions rather than scaled.
                        holder.request = requestManager.asBitmap().load(holder.skinItem.imgModel).priority(priority).diskCacheStrategy(remoteCache).listener(requestListener).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    } else {
                        // The full local skin is "<fileName>.png" in skinsDir and is loaded with
                        // the local cache strategy.
                        val file = File(skinPresetFormat.skinsDir, "${holder.skinItem.fileName}.png")
                        holder.request = requestManager.asBitmap().load(file).priority(priority).diskCacheStrategy(localCache).dontTransform().listener(requestListener).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    }
                }

                if (payload.iconChanged) {
                    itemBinding.setImage(skinPresetFormat.imageResId)
                }
            }
            else -> {
                // This is the fallback for every unlisted opcode, with the executor as the target
                // and the task as the argument. The task's exception still propagates after
                // scheduleNext runs.
                val executor = receiver as SerialExecutor
                val runnable = arg as Runnable
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
        }
    }
}
