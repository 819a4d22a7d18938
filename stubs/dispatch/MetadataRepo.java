// Stand-in for an internal of androidx.emoji2 (font-backed emoji metadata loading) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package dispatch;

import android.graphics.Typeface;

public class MetadataRepo {
    public final Typeface typeface;
    public final Object metadata;
    public Object executor;

    public MetadataRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
