package app.ui.snackbar;

/**
 * Stands in for the show/dismiss callback of Material's snackbar manager (package-private there),
 * the referent that a DurationHolder record holds weakly.
 */
public interface ContentCallback {
}
