/*
 * Runs Google Mobile Ads SDK initialization for the app as a Kotlin coroutine body. create builds
 * a fresh copy bound to a new continuation, and invoke calls create and then runs invokeSuspend at
 * once with Unit. invokeSuspend calls MobileAds.initialize with the app and an AdsInitListener.
 * The body has no suspension point, so it finishes in one step and returns Unit, and any exception
 * from initialize is printed and swallowed.
 */
package ads;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.google.android.gms.ads.MobileAds;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import free.video.downloader.statussaver.MyApp;
import kotlin.ResultKt;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyApp app;

    public AdsInitCoroutine(MyApp myApp, Continuation continuation) {
        super(2, continuation);
        this.app = myApp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsInitCoroutine(this.app, continuation);
    }

    @Override
    public final Object invoke(Object coroutineInvoker, Object continuation) {
        AdsInitCoroutine coroutine = (AdsInitCoroutine) create((CoroutineScope) coroutineInvoker, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any SDK call is made.
        ResultKt.throwOnFailure(obj);
        try {
            MobileAds.initialize(this.app, new AdsInitListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
