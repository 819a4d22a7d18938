package app.payloads;

/**
 * Partial-bind payload of the skin grids: which parts of a row changed, so only those are
 * rebound (selection mark, favourite heart, stats, 3D preview, delete-mode badge).
 */
public class ChangePayload {
    public final boolean selection;
    public final boolean favorite;
    public final boolean stats;
    public final boolean preview;
    public final boolean deleteMode;

    public ChangePayload(boolean selection, boolean favorite, boolean stats, boolean preview, boolean deleteMode) {
        this.selection = selection;
        this.favorite = favorite;
        this.stats = stats;
        this.preview = preview;
        this.deleteMode = deleteMode;
    }
}
