package app.adutil;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Stands in for the JSON-writable callback of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
