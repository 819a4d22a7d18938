// Stand-in for an internal of androidx.emoji2 (font-backed emoji metadata loading) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package emoji;

import android.content.Context;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public com.bumptech.glide.d_2 loaderCallback;
    public Context context;

    public FontResult fetchFont() {
        FontResult result = new FontResult();
        result.resultCode = 1;
        return result;
    }

    public void cleanup() {
    }
}
