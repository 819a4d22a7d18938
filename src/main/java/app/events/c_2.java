/*
 * Records Glide LoadPath entries keyed by three classes in an ArrayMap, writing under a lock on
 * that map.
 */
package app.events;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public static final LoadPath c = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap a = new ArrayMap(0);
    public final AtomicReference b = new AtomicReference();

    public final void a(Class first, Class second, Class third, LoadPath entry) {
        synchronized (a) {
            // A null entry is stored as the shared Object-typed placeholder c, so the map never
            // holds null values.
            a.put(new MultiClassKey(first, second, third), entry == null ? c : entry);
        }
    }
}
