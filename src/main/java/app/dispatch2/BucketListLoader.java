/*
 * Coroutine body that loads the download-bucket list for one reference number and publishes it to
 * the view model's fetchResultLiveData. create copies the view model and ref into a fresh
 * instance, and invoke builds that instance and runs invokeSuspend straight away. invokeSuspend
 * runs a DownloadBucketAction with code 1 on the repository's Room database, reading its result,
 * before passing the list on. No step suspends, so the query runs to completion inside
 * invokeSuspend.
 */
package app.dispatch2;

import androidx.lifecycle.H_2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.database.insert.DownloadBucketAction;
import app.database.insert.StatusSaverDatabase;
import app.db.run.QueryRunner;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class BucketListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;
   /**
    * Passed as the first DownloadBucketAction argument, so it selects which buckets are fetched.
    */
   public final int ref;

   public BucketListLoader(HomeViewModel viewModel, int ref, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.ref = ref;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new BucketListLoader(viewModel, ref, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      BucketListLoader loader = (BucketListLoader) create((CoroutineScope) scope, (Continuation) continuation);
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
      H_2 liveData = viewModel.fetchResultLiveData;
      StatusSaverDatabase database = viewModel.repository.database;
      DownloadBucketAction action = new DownloadBucketAction(ref, 1);
      // The cast assumes the action's result is a List; any other type throws ClassCastException.
      liveData.g((List) QueryRunner.execute(database.database, true, false, action));
      return Unit.INSTANCE;
   }
}
