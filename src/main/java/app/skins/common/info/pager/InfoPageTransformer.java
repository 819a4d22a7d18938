package app.skins.common.info.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the info pager: the pager's side padding shows the neighbouring pages, which
 * are drawn smaller and fainter than the centred one.
 */
public class InfoPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;
    public final ViewPager viewPager;

    public InfoPageTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        // The position is counted from the padded client area, so the centred page gets 0.
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (clientWidth > 0) {
            position -= viewPager.getPaddingLeft() / (float) clientWidth;
        }
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
