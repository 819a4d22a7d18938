package renderer;

import android.content.Context;

/**
 * The shared off-screen thumbnail renderer under the name the My skins and skin picker lists use.
 */
public class BitmapRenderer extends skin.render.bitmap.BitmapRenderer {
    public BitmapRenderer(Context context, float density) {
        super(context, density);
    }
}
