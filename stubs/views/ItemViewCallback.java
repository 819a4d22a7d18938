// Stand-in for a Material navigation view's item callback (library internals).
package views;

import android.view.View;

public interface ItemViewCallback {
    void onItemView(ItemViewInfo info, View view, boolean laidOut);
}
