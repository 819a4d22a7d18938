package app.skin.model

/**
 * A row of the uploads table: the web id the server gave an uploaded skin, keyed by the bitmap
 * hash and the skin name.
 */
data class Upload(
    var id: Int = 0,
    var webId: Int = 0,
    var hash: String = "",
    var skinName: String = ""
)
