/*
 * Pairs a bitmap with its arms type string for the UI.
 */
package com.welrator.skinland.view_models

import android.graphics.Bitmap

data class SelectedModel(
    val bitmap: Bitmap,
    val armsType: String
)
