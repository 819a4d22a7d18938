package app.state;

/**
 * The list screens' mode: Normal lists, Delete selects items to remove, Empty has nothing to select.
 */
public enum AppState {
    Normal, Empty, Delete
}
