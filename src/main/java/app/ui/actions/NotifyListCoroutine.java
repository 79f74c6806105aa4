/*
 * Publishes MainFragment's pendingDownloads to its HomeViewModel, as a coroutine body that never
 * suspends. postResult receives the fragment's list together with downloadsLiveData, so observers
 * of that LiveData are sent the fragment's current entries.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.HomeViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.MainFragment;

import java.util.ArrayList;
import kotlin.ResultKt;

public final class NotifyListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment this$0;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyListCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotifyListCoroutine coroutine = (NotifyListCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MainFragment fragment = this.this$0;
        HomeViewModel viewModel = fragment.getViewModel();
        ArrayList list = fragment.pendingDownloads;
        // Throws before posting if pendingDownloads is null, naming the parameter list in the
        // message.
        Intrinsics.checkNotNullParameter(list, "list");
        // InstagramVideoCoroutine launches this on the IO dispatcher, so in that path the post
        // happens off the main thread.
        viewModel.postResult(list, viewModel.downloadsLiveData);
        return Unit.INSTANCE;
    }

    public NotifyListCoroutine(MainFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }
}
