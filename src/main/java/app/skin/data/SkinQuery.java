/*
 * Runs one SQL statement on a given SQLiteConnection, chosen by kind. The statement is a complaint
 * lookup, a skinItems lookup that builds a SkinItem from the row, or a skinPacks rename that
 * returns the count of changed rows. Both constructors only store values, and invoke reads them
 * and then opens, binds, steps and closes its own statement on each call. The meaning of skinId
 * and skinName shifts with kind.
 */
package app.skin.data;

import d0.m_2;
import l6.i_2;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.Intrinsics;

import app.skin.model.SkinItem;

public final class SkinQuery implements k6.l_2 {
   /**
    * This holds a skin name in kind 0, the category in kinds 1 and 2, and the new pack name in
    * other kinds.
    */
   public final String skinName;
   /**
    * This holds a complaint's skinId in kind 0, the webId in kinds 1 and 2, and the skinPacks id
    * in other kinds.
    */
   public final int skinId;
   // 0: complaint lookup, 1: saved skin by web id and category, 2: skin by web id and category, otherwise: rename a skin pack
   public final int kind;

   public SkinQuery(int skinId, int kind, String skinName) {
      super();
      this.skinId = skinId;
      this.kind = kind;
      this.skinName = skinName;
   }

   /**
    * This is the rename form. It sets kind to 3 and takes the name before the id, the reverse of
    * the other constructor's order.
    */
   public SkinQuery(String skinName, int skinId) {
      super();
      this.kind = 3;
      this.skinName = skinName;
      this.skinId = skinId;
   }

   @Override
   public final Object invoke(Object p0) {
      try {
         switch (this.kind) {
            case 0: {
               SQLiteConnection connection = (SQLiteConnection) p0;
               i_2.e(connection, "_connection");
               SQLiteStatement _stmt = connection.prepare("SELECT skinName FROM complaints WHERE skinId=? AND skinName=?");
               try {
                  _stmt.bindLong(1, (long) this.skinId);
                  _stmt.bindText(2, this.skinName);
                  // The query filters on skinName itself, so a match returns the same name and no
                  // match returns null. For example, skinId 5 and "Red" give "Red" only when such
                  // a complaint exists. Only the first row is read.
                  return _stmt.step() && !_stmt.isNull(0) ? _stmt.getText(0) : null;
               } finally {
                  // finally closes the statement even when binding or stepping throws.
                  _stmt.close();
               }
            }
            case 1:
            case 2: {
               String _stmtSql;
               // Kind 1 adds saved = 1, so an unsaved skin with the same webId and category yields
               // null under kind 1 but is matched under kind 2.
               if (this.kind != 1) {
                  _stmtSql = "SELECT * FROM skinItems WHERE webId = ? AND category = ?";
               } else {
                  _stmtSql = "SELECT * FROM skinItems WHERE webId = ? AND category = ? AND saved = 1";
               }

               SQLiteConnection connection = (SQLiteConnection) p0;
               i_2.e(connection, "_connection");
               SQLiteStatement _stmt = connection.prepare(_stmtSql);
               SkinItem _result;
               try {
                  _stmt.bindLong(1, (long) this.skinId);
                  _stmt.bindText(2, this.skinName);
                  int _cursorIndexOfId = m_2.r(_stmt, "id");
                  int _cursorIndexOfWebId = m_2.r(_stmt, "webId");
                  int _cursorIndexOfCategory = m_2.r(_stmt, "category");
                  int _cursorIndexOfAddTime = m_2.r(_stmt, "addTime");
                  int _cursorIndexOfName = m_2.r(_stmt, "name");
                  int _cursorIndexOfVersion = m_2.r(_stmt, "version");
                  int _cursorIndexOfFileName = m_2.r(_stmt, "fileName");
                  int _cursorIndexOfModel = m_2.r(_stmt, "model");
                  int _cursorIndexOfImgModel = m_2.r(_stmt, "imgModel");
                  int _cursorIndexOfImgPreview = m_2.r(_stmt, "imgPreview");
                  int _cursorIndexOfViews = m_2.r(_stmt, "views");
                  int _cursorIndexOfUploads = m_2.r(_stmt, "uploads");
                  int _cursorIndexOfFavorites = m_2.r(_stmt, "favorites");
                  int _cursorIndexOfInFavs = m_2.r(_stmt, "inFavs");
                  int _cursorIndexOfSaved = m_2.r(_stmt, "saved");
                  int _cursorIndexOfSaveTime = m_2.r(_stmt, "saveTime");
                  int _cursorIndexOfFavTime = m_2.r(_stmt, "favTime");
                  int _cursorIndexOfBlock = m_2.r(_stmt, "block");
                  // Only the first matching row is read. Further rows are ignored, and no row
                  // leaves the result null.
                  if (_stmt.step()) {
                     _result = new SkinItem();
                     _result.setId(_stmt.getLong(_cursorIndexOfId));
                     _result.setWebId(_stmt.getLong(_cursorIndexOfWebId));
                     _result.setCategory(_stmt.getText(_cursorIndexOfCategory));
                     // addTime, inFavs, saved and block are narrowed from long to int, while
                     // saveTime and favTime stay long.
                     _result.setAddTime((int) _stmt.getLong(_cursorIndexOfAddTime));
                     _result.setName(_stmt.getText(_cursorIndexOfName));
                     // Nullable text columns are checked with isNull so that SQL NULL becomes a
                     // Java null. The other columns are read directly.
                     if (_stmt.isNull(_cursorIndexOfVersion)) {
                        _result.setVersion(null);
                     } else {
                        _result.setVersion(_stmt.getText(_cursorIndexOfVersion));
                     }

                     if (_stmt.isNull(_cursorIndexOfFileName)) {
                        _result.setFileName(null);
                     } else {
                        _result.setFileName(_stmt.getText(_cursorIndexOfFileName));
                     }

                     _result.setModel(_stmt.getText(_cursorIndexOfModel));
                     if (_stmt.isNull(_cursorIndexOfImgModel)) {
                        _result.setImgModel(null);
                     } else {
                        _result.setImgModel(_stmt.getText(_cursorIndexOfImgModel));
                     }

                     if (_stmt.isNull(_cursorIndexOfImgPreview)) {
                        _result.setImgPreview(null);
                     } else {
                        _result.setImgPreview(_stmt.getText(_cursorIndexOfImgPreview));
                     }

                     _result.setViews(_stmt.getText(_cursorIndexOfViews));
                     _result.setUploads(_stmt.getText(_cursorIndexOfUploads));
                     _result.setFavorites(_stmt.getText(_cursorIndexOfFavorites));
                     _result.setInFavs((int) _stmt.getLong(_cursorIndexOfInFavs));
                     _result.setSaved((int) _stmt.getLong(_cursorIndexOfSaved));
                     _result.setSaveTime(_stmt.getLong(_cursorIndexOfSaveTime));
                     _result.setFavTime(_stmt.getLong(_cursorIndexOfFavTime));
                     _result.setBlock((int) _stmt.getLong(_cursorIndexOfBlock));
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            default: {
               SQLiteConnection connection = (SQLiteConnection) p0;
               i_2.e(connection, "_connection");
               SQLiteStatement _stmt = connection.prepare("UPDATE skinPacks SET name=? WHERE id = ?");
               int _result;
               try {
                  _stmt.bindText(1, this.skinName);
                  _stmt.bindLong(2, this.skinId);
                  _stmt.step();
                  // This gives the rows changed by the update, so 0 when no pack has that id.
                  _result = SQLiteConnectionUtil.getTotalChangedRows(connection);
               } finally {
                  _stmt.close();
               }

               return _result;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw is never reached and only satisfies Java's
         // rules on return paths. Any error leaves invoke as the same object, not wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions from the statement unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original Throwable is thrown as is.
      throw (T) thrown;
   }
}
