package app.callbacks;

import ads.AdsInitListener;

import com.google.android.gms.ads.MobileAds;

import app.coroutine.Continuation2;

import coroutinebase.SuspendLambda;

import coroutines.CoroutineSingletons;

import coroutines.CoroutineScope;

import free.video.downloader.statussaver.activity.MainActivity;

import functions.Function2;

import kotlinbase.Unit;

/**
 * A coroutine body that initializes MobileAds with the activity and completes without suspending.
 */
public final class AdsInitCoroutine
        extends SuspendLambda
        implements Function2
{
    public final MainActivity activity;

    public AdsInitCoroutine(MainActivity mainActivity, Continuation2 completion)
    {
        super(2, completion);

        activity = mainActivity;
    }

    /**
     * Each run gets a fresh instance bound to the given completion and the same activity.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 completion)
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
        // invoke builds the coroutine and runs its body directly on the calling thread. It always
        // returns Unit.
        AdsInitCoroutine coroutine =
                (AdsInitCoroutine) create(
                        (CoroutineScope) obj,
                        (Continuation2) obj2
                );

        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);

        AdsInitListener adsInitListener =
                new AdsInitListener();
        MobileAds.initialize(activity, adsInitListener);
        return Unit.a;
    }
}
