/*
 * Supplies Room's EntityDeleteOrUpdateAdapter with the SQL and bindings for skinItems rows. Kind 0
 * deletes a row by id; any other kind rewrites all eighteen columns of the row whose id matches.
 * createQuery and bind switch on the same kind, so each branch's bind indices must stay aligned
 * with the ? markers of its statement.
 */
package app.skin.data;

import androidx.sqlite.SQLiteStatement;
import app.skin.model.SkinItem;
import androidx.room.EntityDeleteOrUpdateAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SkinItemWriter extends EntityDeleteOrUpdateAdapter {
    /**
     * Fixed in the constructor: 0 means delete, anything else update.
     */
    public final int kind;

    public SkinItemWriter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                SkinItem item = (SkinItem) entity;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(item, "entity");
                // Fills the single ? in the WHERE clause.
                statement.bindLong(1, item.getId());
                break;
            }
            default: {
                SkinItem item = (SkinItem) entity;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(item, "entity");
                // Indices 1 to 18 follow the SET list in order and 19 fills WHERE id = ?. The id
                // is bound to both, so the row keeps its key.
                statement.bindLong(1, item.getId());
                statement.bindLong(2, item.getWebId());
                statement.bindText(3, item.getCategory());
                statement.bindLong(4, item.getAddTime());
                statement.bindText(5, item.getName());
                String version = item.getVersion();
                // Nullable fields bind SQL NULL instead of text.
                if (version == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, version);
                }
                String fileName = item.getFileName();
                if (fileName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, fileName);
                }
                statement.bindText(8, item.getModel());
                String imgModel = item.getImgModel();
                if (imgModel == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, imgModel);
                }
                String imgPreview = item.getImgPreview();
                if (imgPreview == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, imgPreview);
                }
                statement.bindText(11, item.getViews());
                statement.bindText(12, item.getUploads());
                statement.bindText(13, item.getFavorites());
                // Int fields widen to long for binding.
                statement.bindLong(14, item.getInFavs());
                statement.bindLong(15, item.getSaved());
                statement.bindLong(16, item.getSaveTime());
                statement.bindLong(17, item.getFavTime());
                statement.bindLong(18, item.getBlock());
                statement.bindLong(19, item.getId());
                break;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `skinItems` WHERE `id` = ?";
            default:
                // Under SQLite's conflict rules, OR ABORT stops the statement on a constraint
                // violation and undoes that statement's own changes.
                return "UPDATE OR ABORT `skinItems` SET `id` = ?,`webId` = ?,`category` = ?,`addTime` = ?,`name` = ?,`version` = ?,`fileName` = ?,`model` = ?,`imgModel` = ?,`imgPreview` = ?,`views` = ?,`uploads` = ?,`favorites` = ?,`inFavs` = ?,`saved` = ?,`saveTime` = ?,`favTime` = ?,`block` = ? WHERE `id` = ?";
        }
    }
}
