/*
 * Loads app open ads and shows them when the whole process returns to the foreground. The
 * constructor takes a StatusRepository from the started Koin container and subscribes to both
 * activity and process lifecycle events. loadAd fetches an ad through AppOpenLoadCallback, which
 * stores it in appOpenAd, and onMoveToForeground shows that ad with a type 0 FullScreenCallback,
 * which sets isAdShowing and later clears and reloads the ad. isSplashAdShowing is set from the
 * splash screen's callbacks and blocks showing here.
 */
package ads;



import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.activity.MainActivity;


import status.StatusRepository;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Holds at most one loaded ad, and null means none is ready, which both loadAd and
     * onMoveToForeground test.
     */
    public AppOpenAd appOpenAd;
    public final MyApp app;
    public final AdRequest adRequest;
    public Activity currentActivity;
    public boolean isAdShowing;
    public final StatusRepository remoteConfig;
    public boolean isSplashAdShowing;

    public AppOpenAdManager(MyApp myApp) {
        this.app = myApp;
        // Koin must already be started when this constructor runs, otherwise it fails with
        // IllegalStateException.
        org.koin.core.Koin koinApplicationStart = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplicationStart == null) throw new IllegalStateException("KoinApplication has not been started");
        this.remoteConfig = (StatusRepository) koinApplicationStart.getScopeRegistry().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StatusRepository.class), null, null);
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.adRequest = build;
        myApp.registerActivityLifecycleCallbacks(this);
        // Observe the whole process so the ad can be shown when the app returns to the foreground
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Returns early while an ad is held, so a ready ad is never replaced; the callbacks clear
        // the field after the ad is dismissed or fails to show.
        if (this.appOpenAd != null) return;
        // Loads only when the splash screen's ad config enables ads, and takes the ad unit id from
        // that same config.
        if (ActivitySplash.adConfigSlotLowerG.getEnableAds()) {
            AppOpenAd.load(this.app, ActivitySplash.adConfigSlotLowerG.getIdAds(), this.adRequest, new AppOpenLoadCallback(this));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only MainActivity's destruction drops the held ad and activity, and only while the
        // repository's isLoaded flag is false.
        if (activity instanceof MainActivity) {
            if (this.remoteConfig.isLoaded) return;
            this.appOpenAd = null;
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Start and resume both record the activity, so the ad appears on whichever screen is
        // current when the process comes to the foreground.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // Never shows over the splash screen or while the splash interstitial is up, because the
        // splash flow shows its own ad.
        if ((this.currentActivity instanceof ActivitySplash) || this.isSplashAdShowing) return;

        // Show a loaded ad if none is on screen, otherwise start loading one
        if (this.isAdShowing || this.appOpenAd == null) {
            loadAd();
        } else {
            FullScreenCallback callback = new FullScreenCallback(this, 0);
            AppOpenAd appOpenAd = this.appOpenAd;
            if (appOpenAd != null) appOpenAd.setFullScreenContentCallback(callback);

            Activity activity = this.currentActivity;
            // With no current activity the loaded ad is kept for the next foreground event.
            if (activity == null) return;
            AppOpenAd appOpenAd2 = this.appOpenAd;
            if (appOpenAd2 != null) appOpenAd2.show(activity);
        }
    }
}
