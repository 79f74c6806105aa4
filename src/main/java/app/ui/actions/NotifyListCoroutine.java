package app.ui.actions;

import app.core.Unit;
import app.coroutine.Continuation;
import app.coroutine.base.SuspendLambda;
import app.functions.Function2;
import app.jvm.Intrinsics;
import app.dispatch2.HomeViewModel;
import coroutines.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.MainFragment;

import java.util.ArrayList;

/**
 * Publishes the fragment's pendingDownloads to the view model's downloads live data.
 */
public final class NotifyListCoroutine extends SuspendLambda implements Function2 {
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
        com.bumptech.glide.c_2.E($result);
        MainFragment fragment = this.this$0;
        HomeViewModel viewModel = fragment.getViewModel();
        ArrayList list = fragment.pendingDownloads;
        Intrinsics.checkNotNullParameter(list, "list");
        // InstagramVideoCoroutine launches this on IoScheduler, so the list is handed to the view
        // model here and no views are touched.
        viewModel.postResult(list, viewModel.downloadsLiveData);
        return Unit.INSTANCE;
    }

    public NotifyListCoroutine(MainFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }
}
