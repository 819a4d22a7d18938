/*
 * Stores a SkinItem when needed and links it to a NorvaTra through a cross-reference row. It then
 * reports the skin id to a CallbackResult, or 0 when no link row was inserted.
 */
package app.skin.data;

import actions.DaoAction;
import app.skin.model.SkinItem;
import app.skin.model.NorvaTraSkinCrossRef;
import callback.CallbackResult;
import com.welrator.skinland.App;

public final class SkinItemSaver implements k6.l_2 {
   public final SkinItem skin;
   public final int norvaTraId;
   public final CallbackResult callback;

   public SkinItemSaver(SkinItem skin, int norvaTraId, CallbackResult callback) {
      super();
      this.skin = skin;
      this.norvaTraId = norvaTraId;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p0) {
      // p0 must be a non-null Boolean, since a null fails on unboxing.
      Boolean isSaved = (Boolean) p0;
      SkinItem skin = this.skin;
      int intId = skin.getIntId();
      if (!isSaved) {
         // An unsaved skin has its id reset to 0 before the insert, and the returned id, narrowed
         // to int, replaces getIntId().
         skin.setId(0L);
         intId = (int) App.roomDb.getSkinItemDao().insertSkinItem(skin);
      }

      NorvaTraDao norvaTraDao = App.roomDb.getNorvaTraDao();
      NorvaTraSkinCrossRef crossRef = new NorvaTraSkinCrossRef(this.norvaTraId, intId);
      int insertedRow = (int) ((Number) l2.a.q(norvaTraDao.database, false, true, new DaoAction(norvaTraDao, 6, crossRef))).longValue();
      // report 0 when no cross-reference row was inserted
      if (insertedRow == 0) {
         this.callback.onResult(0);
      } else {
         this.callback.onResult(intId);
      }

      return W5.l_2.a;
   }
}
