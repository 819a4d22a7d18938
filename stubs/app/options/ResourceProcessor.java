package app.options;

/**
 * Stands in for a registry entry's processor of Glide's internals (app.adapters.MultiHandler).
 */
public interface ResourceProcessor {
}
