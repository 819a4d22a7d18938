package app.payloads;

/**
 * The grid payload under the name the pack screens use. The int form takes the parts as bits:
 * 1 selection, 2 favourite, 4 stats, 8 preview, 16 delete mode (31 rebinds them all).
 */
public final class ItemPayload extends ChangePayload {
    public ItemPayload(boolean selection, boolean favorite, boolean stats, boolean preview, boolean deleteMode) {
        super(selection, favorite, stats, preview, deleteMode);
    }

    public ItemPayload(int parts) {
        super((parts & 1) != 0, (parts & 2) != 0, (parts & 4) != 0, (parts & 8) != 0, (parts & 16) != 0);
    }
}
