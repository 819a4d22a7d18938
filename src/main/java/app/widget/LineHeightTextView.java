/*
 * Text view that applies a text appearance and then, when the theme allows it, also applies that
 * appearance's line height. setTextAppearance reads the style through resolveDimensionPixelSize,
 * which tries android:lineHeight before lineHeight.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {
   public final void setTextAppearance(Context context, int resId) {
      super.setTextAppearance(context, resId);
      // The theme flag defaults to true, so the line height is applied unless the theme turns it
      // off.
      if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
         TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
         // resId is reused to hold the resolved line height
         resId = resolveDimensionPixelSize(this.getContext(), attributes,
                 R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
         attributes.recycle();
         // -1 means neither attribute was set, which leaves the current line height untouched.
         if (resId >= 0) {
            this.setLineHeight(resId);
         }
      }

   }

   public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public static int resolveDimensionPixelSize(Context context, TypedArray attributes, int... indices) {
      int result = -1;

      // The loop stops at the first non-negative size, so earlier indices take priority; -1 is
      // returned if none resolves.
      for(int i = 0; i < indices.length && result < 0; ++i) {
         int index = indices[i];
         TypedValue value = new TypedValue();
         // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme reference, which must be resolved through
         // the theme before its dimension can be read.
         if (attributes.getValue(index, value) && value.type == 2) {
            TypedArray resolved = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            result = resolved.getDimensionPixelSize(0, -1);
            resolved.recycle();
         } else {
            result = attributes.getDimensionPixelSize(index, -1);
         }
      }

      return result;
   }
}
