package app.transcode;

import app.engine.Resource;
import app.load.LoadOptions;

/**
 * Converts a resource of one type into a resource of another type.
 */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, LoadOptions options);
}
