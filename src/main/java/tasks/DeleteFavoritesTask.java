/*
 * A coroutine body that clears the favourite flag on a set of skin rows and then completes a
 * future for whoever waits on it. create copies the ids, the future and the kind into a new
 * instance for each start. invoke runs that copy's body at once, and the body never suspends.
 */
package tasks;

import com.welrator.skinland.App;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * The favourites screen's pending removals, run as a coroutine (kind 11): the skins with these ids
 * leave the favourites, then result completes so the screen reloads.
 */
public final class DeleteFavoritesTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final Set ids;
   public final CompletableFuture result;
   public final int kind;

   public DeleteFavoritesTask(Set ids, CompletableFuture result, kotlin.coroutines.Continuation completion, int kind) {
      super(2, completion);
      this.ids = ids;
      this.result = result;
      this.kind = kind;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new DeleteFavoritesTask(this.ids, this.result, completion, this.kind);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeleteFavoritesTask) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.c_2.c0(result);
      // One DAO call covers all ids, passing false and 0L; an empty set still reaches the DAO.
      App.roomDb.getSkinItemDao().updateFavorites(this.ids, false, 0L);
      // The future completes with Unit only after the update returns; if the update throws, the
      // future is left incomplete.
      this.result.complete(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }
}
