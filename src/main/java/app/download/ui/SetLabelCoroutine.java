/*
 * Coroutine body that writes a title and subtitle into a media row's label, joined by the same
 * fixed run of spaces that ConstraintRowHolder.setLabel uses. create copies the holder and both
 * strings into a new instance per continuation, and invoke runs the body at once because it never
 * suspends. Since it touches a view, it has to be run on the main thread.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SetLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConstraintRowHolder holder;
   public final String title;
   public final String subtitle;

   public SetLabelCoroutine(ConstraintRowHolder holder, String title, String subtitle, Continuation continuation) {
      super(2, continuation);
      this.holder = holder;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final Continuation create(Object o, Continuation continuation) {
      return new SetLabelCoroutine(this.holder, this.title, this.subtitle, continuation);
   }

   /**
    * Builds a fresh instance through create and calls invokeSuspend directly, always returning
    * Unit.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      SetLabelCoroutine coroutine = (SetLabelCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed result before touching the label.
      ResultKt.throwOnFailure(result);
      ((AppCompatTextView)this.holder.binding.labelText).setText(this.title + "         " + this.subtitle);
      return Unit.INSTANCE;
   }
}
