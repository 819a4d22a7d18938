/*
 * Runs one fixed SQL statement, chosen by kind, on a given SQLiteConnection with key as its only
 * bound parameter. Kind 0 reads one skinItems row by id into a SkinItem or null. Kinds 1 and 3
 * delete a pack's junction rows or the pack row itself and return the changed-row count. Kind 2
 * and any other kind list a pack's skins, newest link first, as an ArrayList. Each branch
 * prepares, binds, steps and closes its own statement within the call.
 */
package app.skin.data;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.skin.model.SkinItem;
import androidx.room.util.SQLiteConnectionUtil;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callers pass instances to DBUtil.performBlocking, which supplies the connection; SkinItemDao
 * uses kind 0 and NorvaTraQueryAction kind 1.
 */
public final class SkinQueryAction implements Function1 {
    /**
     * Values other than 0 to 3 fall to the default list query.
     */
    public final int kind;
    /**
     * Skin id for kind 0, pack id for the others; widened to long when bound.
     */
    public final int key;

    public SkinQueryAction(int key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                int key = this.key;
                SQLiteConnection connection = (SQLiteConnection) input;
                // Only checks for null; an input that is not a connection has already failed the
                // cast above.
                Intrinsics.checkNotNullParameter(connection, "_connection");
                String sql = "SELECT * FROM skinItems WHERE id = ?";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    long param = key;
                    statement.bindLong(1, param);
                    // Columns are located by name, so a renamed or dropped column throws here
                    // before any row is read, and the column order of SELECT * does not matter.
                    int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnWebId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "webId");
                    int columnCategory = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int columnAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addTime");
                    int columnName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int columnFileName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName");
                    int columnModel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model");
                    int columnImgModel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgModel");
                    int columnImgPreview = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgPreview");
                    int columnViews = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "views");
                    int columnUploads = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploads");
                    int columnFavorites = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorites");
                    int columnInFavs = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inFavs");
                    int columnSaved = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saved");
                    int columnSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saveTime");
                    int columnFavTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favTime");
                    int columnBlock = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "block");
                    // Left null when no row matches.
                    SkinItem result = null;
                    // Only the first row, if any, is mapped.
                    if (statement.step()) {
                        SkinItem item = new SkinItem();
                        item.setId(statement.getLong(columnId));
                        item.setWebId(statement.getLong(columnWebId));
                        item.setCategory(statement.getText(columnCategory));
                        // addTime, inFavs, saved and block are narrowed to int; values beyond int
                        // range wrap.
                        item.setAddTime((int) statement.getLong(columnAddTime));
                        item.setName(statement.getText(columnName));
                        // The four nullable text columns map SQL NULL to null; the other text
                        // columns use getText directly.
                        if (statement.isNull(columnVersion)) {
                            item.setVersion(null);
                        } else {
                            item.setVersion(statement.getText(columnVersion));
                        }
                        if (statement.isNull(columnFileName)) {
                            item.setFileName(null);
                        } else {
                            item.setFileName(statement.getText(columnFileName));
                        }
                        item.setModel(statement.getText(columnModel));
                        if (statement.isNull(columnImgModel)) {
                            item.setImgModel(null);
                        } else {
                            item.setImgModel(statement.getText(columnImgModel));
                        }
                        if (statement.isNull(columnImgPreview)) {
                            item.setImgPreview(null);
                        } else {
                            item.setImgPreview(statement.getText(columnImgPreview));
                        }
                        item.setViews(statement.getText(columnViews));
                        item.setUploads(statement.getText(columnUploads));
                        item.setFavorites(statement.getText(columnFavorites));
                        item.setInFavs((int) statement.getLong(columnInFavs));
                        item.setSaved((int) statement.getLong(columnSaved));
                        item.setSaveTime(statement.getLong(columnSaveTime));
                        item.setFavTime(statement.getLong(columnFavTime));
                        item.setBlock((int) statement.getLong(columnBlock));
                        result = item;
                    }
                    return result;
                } finally {
                    // Runs on every path, including a failed column lookup or read.
                    statement.close();
                }
            }
            case 1: {
                int key = this.key;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Removes every junction row for the pack and leaves the skins themselves in
                // skinItems.
                String sql = "DELETE FROM norvaTraSkins WHERE norvaTraId = ?";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    long param = key;
                    statement.bindLong(1, param);
                    // One step runs the DELETE, which produces no rows.
                    statement.step();
                    // Changed-row count read from the connection, 0 when the pack had no links;
                    // NorvaTraQueryAction kind 0 returns this value.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                int key = this.key;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // SQLite matches table names regardless of case, so skinitems reaches the
                // skinItems table. Only s.* is selected, so each column name below refers to the
                // skin and none to the junction.
                String sql = "SELECT s.* FROM skinitems s JOIN norvaTraSkins sp ON s.id = sp.skinId WHERE sp.norvaTraId = ? ORDER BY sp.addedAt DESC";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    long param = key;
                    statement.bindLong(1, param);
                    // The junction's addedAt orders the rows but is not part of the result.
                    int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnWebId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "webId");
                    int columnCategory = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int columnAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addTime");
                    int columnName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int columnFileName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName");
                    int columnModel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model");
                    int columnImgModel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgModel");
                    int columnImgPreview = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgPreview");
                    int columnViews = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "views");
                    int columnUploads = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploads");
                    int columnFavorites = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorites");
                    int columnInFavs = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inFavs");
                    int columnSaved = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saved");
                    int columnSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saveTime");
                    int columnFavTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favTime");
                    int columnBlock = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "block");
                    // Empty rather than null when the pack has no linked skins.
                    ArrayList<SkinItem> dest = new ArrayList<SkinItem>();
                    // One SkinItem is built per matching junction row, each a separate object.
                    while (statement.step()) {
                        SkinItem item = new SkinItem();
                        item.setId(statement.getLong(columnId));
                        item.setWebId(statement.getLong(columnWebId));
                        item.setCategory(statement.getText(columnCategory));
                        item.setAddTime((int) statement.getLong(columnAddTime));
                        item.setName(statement.getText(columnName));
                        if (statement.isNull(columnVersion)) {
                            item.setVersion(null);
                        } else {
                            item.setVersion(statement.getText(columnVersion));
                        }
                        if (statement.isNull(columnFileName)) {
                            item.setFileName(null);
                        } else {
                            item.setFileName(statement.getText(columnFileName));
                        }
                        item.setModel(statement.getText(columnModel));
                        if (statement.isNull(columnImgModel)) {
                            item.setImgModel(null);
                        } else {
                            item.setImgModel(statement.getText(columnImgModel));
                        }
                        if (statement.isNull(columnImgPreview)) {
                            item.setImgPreview(null);
                        } else {
                            item.setImgPreview(statement.getText(columnImgPreview));
                        }
                        item.setViews(statement.getText(columnViews));
                        item.setUploads(statement.getText(columnUploads));
                        item.setFavorites(statement.getText(columnFavorites));
                        item.setInFavs((int) statement.getLong(columnInFavs));
                        item.setSaved((int) statement.getLong(columnSaved));
                        item.setSaveTime(statement.getLong(columnSaveTime));
                        item.setFavTime(statement.getLong(columnFavTime));
                        item.setBlock((int) statement.getLong(columnBlock));
                        dest.add(item);
                    }
                    // Rows keep the ORDER BY, most recently added link first.
                    return dest;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                int key = this.key;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Deletes only the skinPacks row; this statement does not touch norvaTraSkins.
                String sql = "DELETE FROM skinPacks WHERE id = ?";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    long param = key;
                    statement.bindLong(1, param);
                    // One step runs the DELETE.
                    statement.step();
                    // 0 when no pack had this id.
                    return SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Runs the same join and ORDER BY as kind 2, so every kind outside 0 to 3 returns the
            // same list.
            default: {
                int key = this.key;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The SQL text repeats kind 2's; editing one query leaves the other unchanged.
                String sql = "SELECT s.* FROM skinitems s JOIN norvaTraSkins sp ON s.id = sp.skinId WHERE sp.norvaTraId = ? ORDER BY sp.addedAt DESC";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    long param = key;
                    statement.bindLong(1, param);
                    int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnWebId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "webId");
                    int columnCategory = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int columnAddTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addTime");
                    int columnName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int columnFileName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName");
                    int columnModel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model");
                    int columnImgModel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgModel");
                    int columnImgPreview = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imgPreview");
                    int columnViews = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "views");
                    int columnUploads = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploads");
                    int columnFavorites = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorites");
                    int columnInFavs = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inFavs");
                    int columnSaved = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saved");
                    int columnSaveTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "saveTime");
                    int columnFavTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favTime");
                    int columnBlock = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "block");
                    // Built fresh per call, so each caller gets its own list.
                    ArrayList<SkinItem> dest = new ArrayList<SkinItem>();
                    while (statement.step()) {
                        SkinItem item = new SkinItem();
                        item.setId(statement.getLong(columnId));
                        item.setWebId(statement.getLong(columnWebId));
                        item.setCategory(statement.getText(columnCategory));
                        item.setAddTime((int) statement.getLong(columnAddTime));
                        item.setName(statement.getText(columnName));
                        if (statement.isNull(columnVersion)) {
                            item.setVersion(null);
                        } else {
                            item.setVersion(statement.getText(columnVersion));
                        }
                        if (statement.isNull(columnFileName)) {
                            item.setFileName(null);
                        } else {
                            item.setFileName(statement.getText(columnFileName));
                        }
                        item.setModel(statement.getText(columnModel));
                        if (statement.isNull(columnImgModel)) {
                            item.setImgModel(null);
                        } else {
                            item.setImgModel(statement.getText(columnImgModel));
                        }
                        if (statement.isNull(columnImgPreview)) {
                            item.setImgPreview(null);
                        } else {
                            item.setImgPreview(statement.getText(columnImgPreview));
                        }
                        item.setViews(statement.getText(columnViews));
                        item.setUploads(statement.getText(columnUploads));
                        item.setFavorites(statement.getText(columnFavorites));
                        item.setInFavs((int) statement.getLong(columnInFavs));
                        item.setSaved((int) statement.getLong(columnSaved));
                        item.setSaveTime(statement.getLong(columnSaveTime));
                        item.setFavTime(statement.getLong(columnFavTime));
                        item.setBlock((int) statement.getLong(columnBlock));
                        dest.add(item);
                    }
                    // Same order as kind 2, newest link first.
                    return dest;
                } finally {
                    // Releases the statement on both normal return and failure.
                    statement.close();
                }
            }
        }
    }
}
