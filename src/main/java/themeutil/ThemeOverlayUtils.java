package themeutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Wraps a context in a c_2 carrying the overlay theme from overlayAttrs, then layers any extra
 * styles and the view's own theme attribute on top. If no overlay is found, the context is
 * returned unwrapped.
 */
public abstract class ThemeOverlayUtils {

    public static final int[] themeAttrs = new int[]{android.R.attr.theme, com.google.android.material.R.attr.theme};

    public static final int[] overlayAttrs = new int[]{com.google.android.material.R.attr.materialThemeOverlay};

    public static Context wrapContext(Context context, AttributeSet attrs,
             int defStyleAttr, int defStyleRes) {
        return wrapContextWithStyles(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapContextWithStyles(Context context, AttributeSet attrs,
             int defStyleAttr, int defStyleRes, int[] styleIds) {
        // Holder value for the theme.

        int[] themeId = {0};
        boolean alreadyWrapped = false;

        // Obtain the overlay style.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // Index 0 is the only attribute in overlayAttrs. 0 means no overlay was set.
        themeId[0] = a.getResourceId(0, 0);
        a.recycle();

        // Cek apakah context sudah dibungkus dengan theme ID yang sama.
        alreadyWrapped =
                (context instanceof ContextThemeWrapper) &&
                        (((ContextThemeWrapper) context).getThemeResId() == themeId[0]);

        // Kembalikan sebuah context tanpa wrapping jika tidak ada theme ID yang terdeteksi atau
        // context sudah merupakan ThemeOverlayContext dengan theme ID yang sama.
        if (themeId[0] == 0 || alreadyWrapped) {
            // Returning the same context keeps repeated calls from nesting wrappers that carry the
            // same theme id.
            return context;
        }

        // Buat sebuah context baru dengan themeId yang ada.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, themeId[0]);

        // Entries stay 0 for attributes with no value and are skipped below.
        int[] assistIds = new int[styleIds.length];
        if (styleIds.length > 0) {
            a = context.obtainStyledAttributes(attrs, styleIds, defStyleAttr, defStyleRes);
            for (int i = 0; i < styleIds.length; i++) {
                assistIds[i] = a.getResourceId(i, 0);
            }
            a.recycle();
        }

        for (int assistId : assistIds) {
            if (assistId != 0) {
                ctw.getTheme().applyStyle(assistId, true);
            }
        }

        // Apply the theme attribute.
        a = context.obtainStyledAttributes(attrs, themeAttrs);

        // Indexes follow themeAttrs order: 0 is android:theme, 1 is the second attribute.
        int androidTheme = a.getResourceId(0, 0);
        final int appTheme = a.getResourceId(1, 0);
        a.recycle();

        // Utamakan android:theme diatas theme.
        if (androidTheme == 0) {
            androidTheme = appTheme;
        }

        // Applied last with force so it overrides the extra styles above.
        if (androidTheme != 0) {
            ctw.getTheme().applyStyle(androidTheme, true);
        }

        // Mereturn wrapper ke caller.
        return ctw;

    }
}
