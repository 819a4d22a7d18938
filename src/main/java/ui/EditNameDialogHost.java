package ui;

/**
 * A screen that hosts the edit-name dialog and redraws its options menu after a rename
 * (view_models.BackgroundTask type 2). Activity's invalidateOptionsMenu implements it.
 */
public interface EditNameDialogHost {
    void invalidateOptionsMenu();
}
