package app.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The catalog's list cache: one file per list URL in the cache directory, named keyFor(url)
 * followed by "data.bin" (CacheWriteCallback writes them).
 */
public class DiskCache {
    public final Context context;

    public DiskCache(Context context) {
        this.context = context;
    }

    /** A file-name-safe key for a URL: the hash codes of its two halves. */
    public static String keyFor(String url) {
        int half = url.length() / 2;
        return String.valueOf(url.substring(0, half).hashCode()) + url.substring(half).hashCode();
    }

    /** The cached body for url, or null when there is none. */
    public String read(String url) {
        File file = new File(context.getCacheDir(), keyFor(url) + "data.bin");
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
