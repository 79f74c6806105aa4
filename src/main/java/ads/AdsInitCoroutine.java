package ads;

import app.core.Unit;

import app.coroutine.Continuation2;

import com.google.android.gms.ads.MobileAds;

import coroutines.CoroutineSingletons;

import app.functions.Function2;

import app.coroutine.scope.CoroutineScope;

import app.coroutine.impl.SuspendLambda;

import free.video.downloader.statussaver.MyApp;

/**
 * Coroutine body that initializes the Mobile Ads SDK for the app. It never suspends.
 */
public final class AdsInitCoroutine extends SuspendLambda implements Function2 {
    public final MyApp app;

    public AdsInitCoroutine(MyApp myApp, Continuation2 continuation) {
        super(2, continuation);
        this.app = myApp;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AdsInitCoroutine(this.app, continuation);
    }

    @Override
    public final Object invoke(Object coroutineInvoker, Object continuation) {
        // Runs the body at once and always returns Unit, never the suspension marker.
        AdsInitCoroutine coroutine = (AdsInitCoroutine) create((CoroutineScope) coroutineInvoker, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        try {
            // Failures are printed and swallowed so the caller carries on without ads.
            MobileAds.initialize(this.app, new AdsInitListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
