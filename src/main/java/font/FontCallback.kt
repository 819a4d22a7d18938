/*
 * Lets code name ResourcesCompat.FontCallback, the font-load callback, without importing it.
 */
package font

typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
