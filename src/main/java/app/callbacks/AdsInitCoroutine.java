/*
 * Starts the Google Mobile Ads SDK from a coroutine by calling MobileAds.initialize with the held
 * MainActivity as context and a fresh AdsInitListener. The body never suspends, so invoke runs it
 * to the end on the calling thread and returns Unit.
 */
package app.callbacks;

import ads.AdsInitListener;

import com.google.android.gms.ads.MobileAds;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import free.video.downloader.statussaver.activity.MainActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

public final class AdsInitCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object>
{
    /**
     * Context passed to MobileAds.initialize; create hands the same reference to each new
     * instance.
     */
    public final MainActivity activity;

    public AdsInitCoroutine(MainActivity mainActivity, Continuation completion)
    {
        super(2, completion);

        activity = mainActivity;
    }

    /**
     * Builds a fresh instance bound to the given continuation; the scope argument is dropped
     * because the body needs only the activity.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion)
    {
        AdsInitCoroutine coroutine = new AdsInitCoroutine(
                activity,
                completion
        );
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // invoke works on a new instance rather than this one, so each launch runs with its own
        // completion.
        AdsInitCoroutine coroutine =
                (AdsInitCoroutine) create(
                        (CoroutineScope) obj,
                        (Continuation) obj2
                );

        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result; with the Unit passed from
        // invoke it returns normally.
        ResultKt.throwOnFailure(obj);

        AdsInitListener adsInitListener =
                new AdsInitListener();
        MobileAds.initialize(activity, adsInitListener);
        return Unit.INSTANCE;
    }
}
