package adapter

import android.content.res.ColorStateList

/** The views of one skin row that a partial rebind updates. */
interface SkinRowBinding {
    fun setTextColor(color: ColorStateList?)

    fun setBackgroundTint(tint: ColorStateList?)

    fun setText(text: CharSequence?)

    fun setImage(resId: Int)
}
