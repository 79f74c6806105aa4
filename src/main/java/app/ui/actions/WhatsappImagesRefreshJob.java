package app.ui.actions;

import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;
import com.bumptech.glide.c_2;
import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import functions.Function2;
import lang.Unit;
import scope.CoroutineScope;
import suspend.SuspendLambda;

/**
 * Coroutine body that hides the fragment's progress indicator. With nothing to suspend on, it
 * finishes within a single invokeSuspend call.
 */
public final class WhatsappImagesRefreshJob extends SuspendLambda implements Function2 {
    public final WhatsappImagesFragment fragment;

    public WhatsappImagesRefreshJob(WhatsappImagesFragment whatsappImagesFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = whatsappImagesFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // A fresh instance is created per launch, keeping only the fragment reference.
        return new WhatsappImagesRefreshJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WhatsappImagesRefreshJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(obj);
        this.fragment.setProgressVisible(false);
        return Unit.INSTANCE;
    }
}
