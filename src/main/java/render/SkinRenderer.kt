package render

/** Draws the flat front preview of a skin. */
typealias SkinRenderer = app.util.CursorUtil
