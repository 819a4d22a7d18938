/*
 * Immutable value that holds what one VariantAdapter mode 0 row needs: the icon to show, a bitmap,
 * an arms type and a selected flag. equals and hashCode both draw on all four of these, so two
 * items built from the same values compare equal.
 */
package app.ui;

import l6.i_2;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class VariantItem {
    public final String armsType;
    public final Drawable drawable;
    public final Bitmap model;
    public final boolean selected;

    public VariantItem(Drawable drawable, Bitmap bitmap, String str, boolean z) {
        i_2.e(str, "armsType");
        this.drawable = drawable;
        this.model = bitmap;
        this.armsType = str;
        this.selected = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VariantItem)) {
            return false;
        }
        VariantItem variantItem = (VariantItem) obj;
        return i_2.a(this.drawable, variantItem.drawable) && i_2.a(this.model, variantItem.model) && i_2.a(this.armsType, variantItem.armsType) && this.selected == variantItem.selected;
    }

    public final int hashCode() {
        // selected adds 1231 when true and 1237 when false, the same values that Boolean.hashCode
        // uses.
        return (this.selected ? 1231 : 1237) + c_2.u((this.model.hashCode() + this.drawable.hashCode() * 31) * 31, 31, this.armsType);
    }

    public final String toString() {
        return "VariantItem(drawable=" + this.drawable + ", model=" + this.model + ", armsType=" + this.armsType + ", selected=" + this.selected + ")";
    }
}
