package app.ui.actions;

import android.view.View;

import app.core.Unit;
import app.coroutine.Continuation;
import app.coroutine.base.SuspendLambda;
import app.functions.Function2;
import coroutines.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.MainFragment;

/**
 * Publishes pendingDownloads, stops the refresh if it is still running, and hides the loading
 * indicator.
 */
public final class RefreshUiCoroutine extends SuspendLambda implements Function2 {
    public final MainFragment this$0;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshUiCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshUiCoroutine coroutine = (RefreshUiCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E($result);
        MainFragment fragment = this.this$0;
        fragment.getViewModel().postNewList(fragment.pendingDownloads);
        // Checking refreshActive stops the timer from being cancelled and the UI task from running
        // again after another path has already finished the refresh.
        if (fragment.refreshActive) {
            fragment.refreshTimer.cancel();
            fragment.refreshActive = false;
            View view = fragment.getView();
            if (view != null) {
                view.post(new MainFragmentTask(fragment, 1));
            }
        }

        // Runs whether or not the refresh was active, so the indicator is hidden in every case.
        fragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }

    public RefreshUiCoroutine(MainFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }
}
