package app.fragments

import android.graphics.Bitmap

/** Shares the generated skin image from this fragment; see MySkinsFragment.shareImage. */
fun MySkinsFragment.shareImage(show3d: Boolean, marketHashName: String, bitmap: Bitmap, quality: String?) =
    MySkinsFragment.shareImage(this, show3d, marketHashName, bitmap, quality)
