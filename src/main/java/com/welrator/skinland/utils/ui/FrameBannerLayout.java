/*
 * Frame layout that calls an optional listener after a layout pass in which its bounds changed.
 */
package com.welrator.skinland.utils.ui;

import app.layout.HeightChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameBannerLayout extends FrameLayout {
    public HeightChangeListener heightChangeListener;

    public FrameBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Fires only when the layout reports changed bounds, which can include width or position
        // as well as height. No listener means nothing is called.
        if (heightChangeListener != null && changed) {
            heightChangeListener.onHeightChanged();
        }
    }

    public void setOnHeightChangeListener(HeightChangeListener hcl) {
        heightChangeListener = hcl;
    }
}
