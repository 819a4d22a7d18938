// Stand-in for an internal of androidx.emoji2 (font-backed emoji metadata loading) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package emoji;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
