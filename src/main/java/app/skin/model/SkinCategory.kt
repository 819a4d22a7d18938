package app.skin.model

/**
 * Where a skin comes from; value is what the category column of skinItems holds.
 */
enum class SkinCategory(val value: String) {
    Web("Web"),
    Custom("Custom")
}
