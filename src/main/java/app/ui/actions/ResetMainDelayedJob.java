/*
 * Runs as a coroutine body for the main fragment with three steps. It schedules a MainFragmentTask
 * (code 12) on the main looper 300 ms later, calls pauseOrResumeWebView(false), and passes
 * Boolean.FALSE to the view model's messageLiveData. invoke builds a fresh instance through create
 * and runs it at once with Unit, and it never suspends.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import free.video.downloader.statussaver.fragment.MainFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ResetMainDelayedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainFragment fragment;

    public ResetMainDelayedJob(MainFragment mainFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = mainFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ResetMainDelayedJob(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetMainDelayedJob job = (ResetMainDelayedJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.fragment;
        // The delayed task runs only after this method has returned, so the two steps below always
        // happen before it.
        new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment, 12), 300L);
        mainFragment.pauseOrResumeWebView(false);
        // Boolean.FALSE is handed to messageLiveData as the final step.
        mainFragment.getViewModel().messageLiveData.g(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
