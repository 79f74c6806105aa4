/*
 * Finishes a refresh in MainFragment as a coroutine body that never suspends. It posts
 * pendingDownloads to the view model as the new list, stops the refresh if it is still active, and
 * then hides the loading indicator.
 */
package app.ui.actions;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.MainFragment;
import kotlin.ResultKt;

public final class RefreshUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure($result);
        MainFragment fragment = this.this$0;
        fragment.getViewModel().postNewList(fragment.pendingDownloads);
        // Only the first finisher cancels refreshTimer and posts task 1 of MainFragmentTask. If
        // another path, such as InstagramVideoCoroutine, already cleared the flag, only the list
        // post and the loading change happen.
        if (fragment.refreshActive) {
            fragment.refreshTimer.cancel();
            fragment.refreshActive = false;
            View view = fragment.getView();
            if (view != null) {
                // view.post queues the task on the main thread. With no view the task is skipped,
                // but refreshActive stays false.
                view.post(new MainFragmentTask(fragment, 1));
            }
        }

        // This sits outside the check so the loading state is turned off even when the refresh was
        // already stopped elsewhere.
        fragment.setLoadingVisible(false);
        return Unit.INSTANCE;
    }

    public RefreshUiCoroutine(MainFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }
}
