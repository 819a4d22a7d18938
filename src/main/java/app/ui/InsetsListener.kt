/*
 * Turns window insets into padding and margins so that content clears the system bars and display
 * cutouts. Kind 0 lays out ActivityAi's app bar, prompt container, render container and recyclers,
 * differently for landscape and portrait. Every other kind only pads the sides of an AppBarLayout.
 * Each side uses the larger of the system-bar inset and the cutout inset, and the insets are then
 * handed on to the view's own handling.
 */
package app.ui

import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.welrator.skinland.activity_ai.ActivityAi
import kotlin.math.max

class InsetsListener(val target: KeyEvent.Callback, val kind: Int) : View.OnApplyWindowInsetsListener {

    /**
     * Holds the select-variant button's right margin as first seen, so that repeated inset passes
     * add the right inset to that base rather than to a margin already widened.
     */
    private var btnBaseRightMargin: Int? = null

    /**
     * The pack screens (kind 3 and 4) hand over their activity as well; the side insets go to
     * appBar as for any kind but 0, and the activity keeps its list's bottom padding itself.
     */
    constructor(activity: KeyEvent.Callback, appBar: AppBarLayout, kind: Int) : this(appBar, kind)

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            0 -> {
                val activity = target as ActivityAi
                val bars = insets.getInsets(WindowInsets.Type.systemBars())
                val cutout = insets.getInsets(WindowInsets.Type.displayCutout())

                val left = max(cutout.left, bars.left)
                // Top padding of the render container and prompts recycler is set to 0 whatever
                // the top inset is.
                val top = 0

                // adjust layout paddings to ensure that its elements are not cut by the window insets
                activity.appBar.setPadding(left, activity.appBar.paddingTop, max(cutout.right, bars.right), activity.appBar.paddingBottom)

                val bottom = bars.bottom

                // In landscape, the right inset goes to the prompt container, the select button
                // and the variants recycler, while the render container and prompts recycler get
                // only left and bottom. In portrait, both containers take both sides.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val right = max(cutout.right, bars.right)
                    activity.getPromptContainer().setPadding(
                        activity.getPromptContainer().paddingLeft,
                        activity.getPromptContainer().paddingTop,
                        right,
                        activity.getPromptContainer().paddingBottom
                    )
                    activity.renderContainer.setPadding(left, top, 0, bottom)
                    activity.getPromptsRecycler().setPadding(left, top, 0, bottom)

                    (activity.btnSelectVariant.layoutParams as ConstraintLayout.LayoutParams).let {
                        if (btnBaseRightMargin == null) btnBaseRightMargin = it.rightMargin
                        // With a base margin of 16 and a right inset of 48, the margin becomes 64,
                        // and it stays 64 on a repeated pass.
                        it.rightMargin = btnBaseRightMargin!! + right
                    }

                    (activity.getVariantsRecycler().layoutParams as ConstraintLayout.LayoutParams).rightMargin = right
                } else {
                    activity.getPromptContainer().setPadding(
                        left,
                        activity.getPromptContainer().paddingTop,
                        max(cutout.right, bars.right),
                        activity.getPromptContainer().paddingBottom
                    )
                    activity.renderContainer.setPadding(left, top, max(cutout.right, bars.right), bottom)
                    // In portrait the prompts recycler keeps no side padding, only the bottom bar
                    // inset.
                    activity.getPromptsRecycler().setPadding(0, top, 0, bottom)
                }
            }
            else -> {
                val activity = target as AppBarLayout
                val bars = insets.getInsets(WindowInsets.Type.systemBars())
                val cutout = insets.getInsets(WindowInsets.Type.displayCutout())
                val left = max(cutout.left, bars.left)
                val right = max(cutout.right, bars.right)
                activity.setPadding(left, activity.paddingTop, right, activity.paddingBottom)
            }
        }
        // Hands the insets to the view's own onApplyWindowInsets and returns its result.
        return v.onApplyWindowInsets(insets)
    }

}
