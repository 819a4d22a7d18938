package config;

/**
 * The list settings that ActionContinuation hands to SkinListFragment.applyConfig.
 */
public class ListConfig {
}
