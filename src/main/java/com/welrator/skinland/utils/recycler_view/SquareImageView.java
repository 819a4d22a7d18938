/*
 * Image view whose height is always made equal to its measured width.
 */
package com.welrator.skinland.utils.recycler_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is replaced by width after normal measuring, so a 300 px wide cell becomes 300 x
        // 300 whatever the height spec says.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
