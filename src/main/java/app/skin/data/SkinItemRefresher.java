package app.skin.data;

import app.skin.model.SkinItem;
import callback.CallbackResult;
import com.welrator.skinland.App;

/**
 * Variant 0 stores the skin if needed and marks its save time. Variant 1 runs an update by id and
 * then reloads by web id and category.
 */
public final class SkinItemRefresher extends c6.j_2 implements k6.p_2 {
   public final int variant;
   public final SkinItem skin;
   public final CallbackResult callback;

   public SkinItemRefresher(SkinItem skin, CallbackResult callback, a6.d_2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.skin = skin;
      this.callback = callback;
   }

   @Override
   public final a6.d_2 create(Object value, a6.d_2 completion) {
      switch(this.variant) {
         case 0:
            return new SkinItemRefresher(this.skin, this.callback, completion, 0);
         default:
            return new SkinItemRefresher(this.skin, this.callback, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs a fresh instance on each call instead of this one.
      SkinItemRefresher refresher = (SkinItemRefresher) this.create(scope, (a6.d_2) completion);
      W5.l_2 unit = W5.l_2.a;
      refresher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      W5.l_2 unit = W5.l_2.a;
      switch(this.variant) {
         case 0: {
            com.bumptech.glide.c_2.c0(result);
            int intId = this.skin.getIntId();
            // An id of 0 means the skin is not stored yet, so it is inserted first and the update
            // gets a row id.
            if (intId == 0) {
               intId = (int) App.roomDb.getSkinItemDao().insertSkinItem(this.skin);
            }

            // Stored in seconds: 1,700,000,000,000 ms becomes 1,700,000,000.
            long saveTime = System.currentTimeMillis() / 1000L;
            SkinItemDao skinItemDao = App.roomDb.getSkinItemDao();
            l2.a.q(skinItemDao.database, false, true, new SkinItemSaveUpdate(skinItemDao, intId, saveTime));
            this.callback.onResult(App.roomDb.getSkinItemDao().getSkinItemById(intId));
            return unit;
         }
         default: {
            com.bumptech.glide.c_2.c0(result);
            int intId = this.skin.getIntId();
            // Only a positive id gets the update; the lookup by web id and category runs either
            // way.
            if (intId > 0) {
               SkinItemDao skinItemDao = App.roomDb.getSkinItemDao();
               l2.a.q(skinItemDao.database, false, true, new SkinItemDaoAction(skinItemDao, intId, 2));
            }

            this.callback.onResult(App.roomDb.getSkinItemDao().getSkinItemByIdAndCategory(this.skin.getWebIdInt(), this.skin.getCategory()));
            return unit;
         }
      }
   }
}
