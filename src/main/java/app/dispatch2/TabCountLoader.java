/*
 * Coroutine body that counts rows with DownloadQueries code 10 and hands the count, boxed as an
 * Integer, to the LiveData given at construction rather than one read from the view model. create
 * copies both references into a fresh instance, and invoke runs it straight away. The view model
 * serves only as the route to the repository's Room database.
 */
package app.dispatch2;

import androidx.lifecycle.H_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.database.insert.StatusSaverDatabase;
import app.db.query.DownloadQueries;
import app.db.run.QueryRunner;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class TabCountLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The destination is chosen by the caller, and create passes the same instance on to each copy.
    */
   public final H_2 liveData;
   public final HomeViewModel viewModel;

   public TabCountLoader(H_2 liveData, HomeViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.liveData = liveData;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new TabCountLoader(liveData, viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      TabCountLoader loader = (TabCountLoader) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed earlier result is rethrown here before the count query runs.
      ResultKt.throwOnFailure(result);
      StatusSaverDatabase database = viewModel.repository.database;
      DownloadQueries query = new DownloadQueries(10);
      // The query result is read as a Number and narrowed to int before boxing, so a non-numeric
      // result throws ClassCastException.
      int count = ((Number) QueryRunner.execute(database.database, true, false, query)).intValue();
      Integer boxedCount = new Integer(count);
      liveData.g(boxedCount);
      return Unit.INSTANCE;
   }
}
