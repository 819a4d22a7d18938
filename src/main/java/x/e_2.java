package x;

import androidx.collection.ArrayMap;

/**
 * androidx.collection's ArrayMap under the name the shrinker gave it.
 */
public class e_2<K, V> extends ArrayMap<K, V> {
}
