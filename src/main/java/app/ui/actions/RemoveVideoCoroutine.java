/*
 * Removes one saved video by running a single view-model call as a coroutine body: the owning
 * fragment's view model is asked to remove the captured item by its id. create copies the owner
 * and item into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs its body at once. invokeSuspend makes the one removeItem call and returns Unit without
 * suspending.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RemoveVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PinLockFragment owner;
   public final VideoDetailsBucket item;

   public RemoveVideoCoroutine(PinLockFragment owner, VideoDetailsBucket item, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RemoveVideoCoroutine(this.owner, this.item, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RemoveVideoCoroutine coroutine = (RemoveVideoCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A resumed result that carries a failure is rethrown here, so removeItem is never reached
      // after a failed resume.
      ResultKt.throwOnFailure(result);
      this.owner.getViewModel().removeItem(this.item.getId());
      return Unit.INSTANCE;
   }
}
