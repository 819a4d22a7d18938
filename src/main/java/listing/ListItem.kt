package listing

import adapter.SkinPresetFormat
import app.skin.model.SkinItem

/** The list a skin row belongs to: its shared format, and which skins it draws in dark colours. */
class ListItem(val skinPresetFormat: SkinPresetFormat, private val darkFor: (SkinItem) -> Boolean) {
    companion object {
        @JvmStatic
        fun isDarkModeOn(listItem: ListItem, skinItem: SkinItem): Boolean = listItem.darkFor(skinItem)
    }
}
