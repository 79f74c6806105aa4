/*
 * Copies the current element of a shared ObjectRef into one of three LiveData holders on the
 * captured view model, picked by kind: 0 for searchHintLiveData, 1 for emptyLiveData, any other
 * value for refreshLiveData. The element is read when invoke runs, not when the poster is built,
 * so the latest write to the ref is what gets published.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class LiveDataPoster implements Function1 {
   public final int kind;
   public final HomeViewModel viewModel;
   public final ObjectRef value;

   public LiveDataPoster(HomeViewModel viewModel, ObjectRef value, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.value = value;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      // The argument must be a non-null HomeViewModel, but the write goes to the captured
      // viewModel field, not to it.
      HomeViewModel receiver = (HomeViewModel) arg;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(receiver, "it");
            viewModel.searchHintLiveData.j(value.element);
            return Unit.INSTANCE;
         case 1:
            Intrinsics.checkNotNullParameter(receiver, "it");
            viewModel.emptyLiveData.j(value.element);
            return Unit.INSTANCE;
         default:
            Intrinsics.checkNotNullParameter(receiver, "it");
            viewModel.refreshLiveData.j(value.element);
            return Unit.INSTANCE;
      }
   }
}
