package app.dispatch2;

import androidx.lifecycle.H_2;

import app.coroutine.Continuation2;
import app.coroutine.jvm.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.database.insert.StatusSaverDatabase;
import app.db.query.DownloadQueries;
import app.db.run.QueryRunner;
import app.functions.Function2;
import app.lang.Unit;
import coroutines.CoroutineSingletons;

/**
 * Reads a count through query variant 10 and passes it to g on the given live data.
 */
public final class TabCountLoader extends SuspendLambda implements Function2 {
   public final H_2 liveData;
   public final HomeViewModel viewModel;

   public TabCountLoader(H_2 liveData, HomeViewModel viewModel, Continuation2 continuation) {
      super(2, continuation);
      this.liveData = liveData;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      return new TabCountLoader(liveData, viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      TabCountLoader loader = (TabCountLoader) create((CoroutineScope) scope, (Continuation2) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.c_2.E(result);
      StatusSaverDatabase database = viewModel.repository.database;
      DownloadQueries query = new DownloadQueries(10);
      // The count is cast through Number, so the query's result must be numeric.
      int count = ((Number) QueryRunner.execute(database.database, true, false, query)).intValue();
      Integer boxedCount = new Integer(count);
      liveData.g(boxedCount);
      return Unit.INSTANCE;
   }
}
