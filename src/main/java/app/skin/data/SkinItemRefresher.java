/*
 * Runs one database change for a SkinItem and hands the freshly read row to a CallbackResult, all
 * on the thread that invokes it. invoke builds a fresh copy through create and runs invokeSuspend
 * at once, so the work is synchronous and each call starts from the same skin and callback.
 */
package app.skin.data;

import app.skin.model.SkinItem;
import androidx.room.util.DBUtil;
import callback.CallbackResult;
import com.welrator.skinland.App;

/**
 * Variant 0 stores the skin if needed and adds it to the favourites. Variant 1 takes it out of the
 * favourites by id and then reloads by web id and category.
 */
public final class SkinItemRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int variant;
   public final SkinItem skin;
   public final CallbackResult callback;

   public SkinItemRefresher(SkinItem skin, CallbackResult callback, kotlin.coroutines.Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.skin = skin;
      this.callback = callback;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The new instance keeps skin, callback and variant. The value argument is not used.
      switch(this.variant) {
         case 0:
            return new SkinItemRefresher(this.skin, this.callback, completion, 0);
         default:
            return new SkinItemRefresher(this.skin, this.callback, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SkinItemRefresher refresher = (SkinItemRefresher) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      refresher.invokeSuspend(unit);
      // Unit is returned whatever invokeSuspend produced.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch(this.variant) {
         case 0: {
            com.bumptech.glide.c_2.c0(result);
            // An intId of 0 marks a skin not yet stored. It is inserted first, and the returned
            // row id, narrowed to int, is used from then on.
            int intId = this.skin.getIntId();
            if (intId == 0) {
               intId = (int) App.roomDb.getSkinItemDao().insertSkinItem(this.skin);
            }

            // This is seconds since the epoch, e.g. 1_700_000_000_123 ms gives 1_700_000_000.
            long saveTime = System.currentTimeMillis() / 1000L;
            SkinItemDao skinItemDao = App.roomDb.getSkinItemDao();
            DBUtil.performBlocking(skinItemDao.database, false, true, new IdSetUpdateAction(skinItemDao, intId, saveTime));
            // The row is read back by intId, so the callback sees the state after the update.
            this.callback.onResult(App.roomDb.getSkinItemDao().getSkinItemById(intId));
            return unit;
         }
         default: {
            com.bumptech.glide.c_2.c0(result);
            int intId = this.skin.getIntId();
            // Ids of 0 or below skip the update, but the reload by web id and category still runs.
            if (intId > 0) {
               SkinItemDao skinItemDao = App.roomDb.getSkinItemDao();
               DBUtil.performBlocking(skinItemDao.database, false, true, new NorvaTraQueryAction(skinItemDao, intId, 2));
            }

            this.callback.onResult(App.roomDb.getSkinItemDao().getSkinItemByIdAndCategory(this.skin.getWebIdInt(), this.skin.getCategory()));
            return unit;
         }
      }
   }
}
