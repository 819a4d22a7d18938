package app.cache;

import app.options.ResourceProcessor;

/**
 * Stands in for a class-keyed registry entry of Glide's internals (app.adapters.MultiHandler).
 */
public final class ClassTranscoder {
    public Class resourceClass;
    public ResourceProcessor transcoder;
}
