/*
 * Handles a successful skin-list response. When level allows, it first saves the raw body into the
 * app's cache directory. It then parses the body on App.executor through SkinTaskRunner, which
 * reports to the SkinListListener. The cache file is named DiskCache.keyFor(key) followed by
 * data.bin.
 */
package app.net;

import android.content.Context;
import android.util.Log;

import com.welrator.skinland.App;

import app.cache.DiskCache;
import app.dispatch.SkinTaskRunner;
import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class CacheWriteCallback implements Response.Listener {
    public final int level;
    public final DiskCache context;
    public final String key;
    public final SkinListListener listener;

    public CacheWriteCallback(int i, DiskCache diskCache, String str, SkinListListener cachedLoadCallback) {
        this.level = i;
        this.context = diskCache;
        this.key = str;
        this.listener = cachedLoadCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        DiskCache diskCache = this.context;
        String str = (String) obj;
        // Only levels up to 10 are saved; a higher level goes straight to parsing.
        if (this.level <= 10) {
            String strA = DiskCache.keyFor(this.key);
            try {
                Context context = diskCache.context;
                File cacheDir = context.getCacheDir();
                File file = new File(cacheDir, strA + "data.bin");
                try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file))) {
                    outputStreamWriter.write(str);
                }
            } catch (IOException e) {
                // A failed write is only logged. Parsing below still runs, so the listener gets
                // the data either way.
                Log.e("Exception", "File write failed: " + e.toString());
            }
        }
        // Runs for every response, whether or not it was saved.
        App.executor.execute(new SkinTaskRunner(str, null, this.listener, 3));
    }
}
