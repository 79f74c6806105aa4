package app.ui.actions;

import com.bumptech.glide.c_2;
import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;
import functions.Function2;
import lang.Unit;
import scope.CoroutineScope;
import suspend.SuspendLambda;

/**
 * Coroutine body that turns the fragment's progress indicator off. It has no suspension points, so
 * one invokeSuspend call runs it to completion.
 */
public final class WhatsappImagesRefreshTask extends SuspendLambda implements Function2 {
    public final WhatsappImagesFragment fragment;

    public WhatsappImagesRefreshTask(WhatsappImagesFragment whatsappImagesFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = whatsappImagesFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each launch gets a new instance. Only the fragment is carried over, and the scope
        // argument is not stored.
        return new WhatsappImagesRefreshTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WhatsappImagesRefreshTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(obj);
        this.fragment.setProgressVisible(false);
        return Unit.INSTANCE;
    }
}
