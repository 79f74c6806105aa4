/*
 * Coroutine body that loads a list with DownloadQueries code 24 and publishes it to the view
 * model's bioCategoriesLiveData. create copies the view model into a fresh instance, and invoke
 * builds that instance and runs invokeSuspend straight away. invokeSuspend reads through the
 * repository's Room database with the true, false flags that value-returning queries use. No step
 * suspends, so the query finishes inside invokeSuspend.
 */
package app.dispatch2;

import androidx.lifecycle.H_2;

import java.util.List;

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

public final class ItemListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;

   public ItemListLoader(HomeViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new ItemListLoader(viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ItemListLoader loader = (ItemListLoader) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed earlier result is rethrown here before any query runs.
      ResultKt.throwOnFailure(result);
      HomeViewModel viewModel = this.viewModel;
      H_2 liveData = viewModel.bioCategoriesLiveData;
      StatusSaverDatabase database = viewModel.repository.database;
      DownloadQueries query = new DownloadQueries(24);
      // The cast assumes the query returns a List; any other type throws ClassCastException.
      liveData.g((List) QueryRunner.execute(database.database, true, false, query));
      return Unit.INSTANCE;
   }
}
