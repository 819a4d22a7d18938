package t;

import java.util.ArrayList;

/**
 * Loads the bitmaps of a list of skins (see MultiCallback.collectBitmaps), under the name the
 * shrinker gave the interface.
 */
public interface a {
    ArrayList collectBitmaps();
}
