package app.dispatch2;

import androidx.lifecycle.G_2;

import java.util.List;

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
 * Loads the list from query variant 24 and passes it to g on bioCategoriesLiveData.
 */
public final class ItemListLoader extends SuspendLambda implements Function2 {
   public final HomeViewModel viewModel;

   public ItemListLoader(HomeViewModel viewModel, Continuation2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      return new ItemListLoader(viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ItemListLoader loader = (ItemListLoader) create((CoroutineScope) scope, (Continuation2) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.c_2.E(result);
      HomeViewModel viewModel = this.viewModel;
      G_2 liveData = viewModel.bioCategoriesLiveData;
      StatusSaverDatabase database = viewModel.repository.database;
      DownloadQueries query = new DownloadQueries(24);
      liveData.g((List) QueryRunner.execute(database.database, true, false, query));
      return Unit.INSTANCE;
   }
}
