package app.common;

/**
 * Stands in for the result type of Play services' API calls (not served), which
 * app.resource.ResultListener receives.
 */
public interface OperationResult {
}
