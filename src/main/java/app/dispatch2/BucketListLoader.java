package app.dispatch2;

import androidx.lifecycle.G_2;

import java.util.List;

import app.coroutine.Continuation2;
import app.coroutine.jvm.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.database.insert.DownloadBucketAction;
import app.database.insert.StatusSaverDatabase;
import app.db.run.QueryRunner;
import app.functions.Function2;
import app.lang.Unit;
import coroutines.CoroutineSingletons;

/**
 * Loads the rows for bucket ref and passes them to g on fetchResultLiveData.
 */
public final class BucketListLoader extends SuspendLambda implements Function2 {
   public final HomeViewModel viewModel;
   /**
    * The bucket id handed to DownloadBucketAction variant 1.
    */
   public final int ref;

   public BucketListLoader(HomeViewModel viewModel, int ref, Continuation2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.ref = ref;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      return new BucketListLoader(viewModel, ref, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      BucketListLoader loader = (BucketListLoader) create((CoroutineScope) scope, (Continuation2) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.c_2.E(result);
      HomeViewModel viewModel = this.viewModel;
      G_2 liveData = viewModel.fetchResultLiveData;
      StatusSaverDatabase database = viewModel.repository.database;
      DownloadBucketAction action = new DownloadBucketAction(ref, 1);
      // The query runs synchronously, so this call blocks until the rows are read.
      liveData.g((List) QueryRunner.execute(database.database, true, false, action));
      return Unit.INSTANCE;
   }
}
