/*
 * Completion callback that routes by id to one of four jobs. With id 0 it finishes splash
 * start-up: on success it parses the config string into RemoteConfigModel, publishes its parts
 * into ActivitySplash's class-level fields and shared preferences, starts the splash timeout,
 * loads the splash ad and, when the stored flag allows, fetches the javascript/ folder reference
 * from Firebase Storage. On failure it schedules a fallback after 3500 ms. Ids 1, 2 and any other
 * value treat activity as an Intent, a B_2 or a ScheduledFuture, so the caller must pass the
 * matching object or the cast throws.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.InterstitialLoadListener
import app.ads.StoriesStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.model.adsModel.RemoteConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.util.concurrent.ScheduledFuture

class RemoteConfigCompleteListener(
    val activity: Any,
    val id: Int
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (id) {
            0 -> {
                // A cast used as a statement: it throws ClassCastException for any other object
                // and smart-casts activity to ActivitySplash for the rest of this branch.
                activity as ActivitySplash
                if (task.isSuccessful) {
                    val parser = j6.m_2()
                    val handler = activity.firebaseRemoteConfig.value
                    // The activated value, else the default, else "".
                    val s = handler.getString("all_video_insta_video_ads_48")

                    // The unchecked cast assumes the parser returns a RemoteConfigModel for this
                    // class argument; any other result throws here.
                    val remoteConfig = parser.b(RemoteConfigModel::class.java, s) as RemoteConfigModel
                    ActivitySplash.applicationConfigData = remoteConfig.applicationConfigData
                    val isAdtSite = ActivitySplash.applicationConfigData.viewAdtSite
                    // Stored before the showAds check, so it is saved whether ads are on or off;
                    // it is read back further down to decide on the Storage work.
                    StoriesStore.prefs?.edit()?.putBoolean("isAdtSiteInstaDownload", isAdtSite)?.apply()
                    // With ads off, none of the ad settings below are copied, no timer starts and
                    // no ad loads; only the delayed action with code 1 is posted.
                    if (ActivitySplash.applicationConfigData.showAds) {
                        // Each placement setting is copied into a class-level field, so it
                        // outlives this listener; the order of these assignments does not matter.
                        ActivitySplash.launcherTimer = ActivitySplash.applicationConfigData.launcherTimer
                        ActivitySplash.splashOpenApp = remoteConfig.splashOpenApp
                        ActivitySplash.onResumeOpenApp = remoteConfig.onResumeOpenApp
                        ActivitySplash.languageDone = remoteConfig.languageDone
                        ActivitySplash.onboardingDone = remoteConfig.onboardingDone
                        ActivitySplash.suggestionDone = remoteConfig.suggestionDone
                        ActivitySplash.homeOnBoardingContinue = remoteConfig.homeOnBoardingContinue
                        ActivitySplash.downloadCompletedPlayVideo = remoteConfig.downloadCompletedPlayVideo
                        ActivitySplash.homeWhatsApp = remoteConfig.homeWhatsApp
                        ActivitySplash.homeCaptions = remoteConfig.homeCaptions
                        ActivitySplash.homeBios = remoteConfig.homeBios
                        ActivitySplash.homeHashTag = remoteConfig.homeHashTag
                        ActivitySplash.homeDpGenerator = remoteConfig.homeDpGenerator

                        ActivitySplash.whatsAppImageVideoDownloadInterstitialAd =
                            remoteConfig.whatsAppImageVideoDownloadInterstitialAd
                        ActivitySplash.webViewInterstitialAd = remoteConfig.webViewInterstitialAd

                        ActivitySplash.languageNativeAd = remoteConfig.languageNativeAd
                        ActivitySplash.onBoardingNativeAd = remoteConfig.onBoardingNativeAd
                        ActivitySplash.homeNativeAd = remoteConfig.homeNativeAd
                        ActivitySplash.homeExitNativeAd = remoteConfig.homeExitNativeAd
                        ActivitySplash.downloadsTabNativeAd = remoteConfig.downloadsTabNativeAd
                        ActivitySplash.videoToDownloadNativeAd = remoteConfig.videoToDownloadNativeAd
                        ActivitySplash.videoToDownloadFbNativeAd = remoteConfig.videoToDownloadFbNativeAd
                        ActivitySplash.videoToDownloadMultipleNativeAd = remoteConfig.videoToDownloadMultipleNativeAd
                        ActivitySplash.whatsAppNativeAd = remoteConfig.whatsAppNativeAd
                        ActivitySplash.facebookNativeAd = remoteConfig.facebookNativeAd
                        ActivitySplash.twitterNativeAd = remoteConfig.twitterNativeAd

                        ActivitySplash.privateVideoBannerAd = remoteConfig.privateVideoBannerAd
                        ActivitySplash.videoLockBannerAd = remoteConfig.videoLockBannerAd
                        ActivitySplash.captionsNativeAd = remoteConfig.captionsNativeAd
                        ActivitySplash.captionSubNativeAd = remoteConfig.captionSubNativeAd
                        ActivitySplash.captionShareNativeAd = remoteConfig.captionShareNativeAd
                        ActivitySplash.captionsInterstitialAd = remoteConfig.captionsInterstitialAd
                        ActivitySplash.captionSubInterstitialAd = remoteConfig.captionSubInterstitialAd
                        ActivitySplash.biosNativeAd = remoteConfig.biosNativeAd
                        ActivitySplash.biosInterstitialAd = remoteConfig.biosInterstitialAd
                        ActivitySplash.bioSubNativeAd = remoteConfig.bioSubNativeAd
                        ActivitySplash.bioSubInterstitialAd = remoteConfig.bioSubInterstitialAd
                        ActivitySplash.bioShareEditNativeAd = remoteConfig.bioShareEditNativeAd
                        ActivitySplash.htBanner = remoteConfig.htBanner
                        ActivitySplash.htDetailsBanner = remoteConfig.htDetailsBanner
                        ActivitySplash.htInterstitialAd = remoteConfig.htInterstitialAd
                        ActivitySplash.htSubInterstitialAd = remoteConfig.htSubInterstitialAd
                        ActivitySplash.htSubNativeAd = remoteConfig.htSubNativeAd
                        ActivitySplash.dpGeneratorBanner = remoteConfig.dpGeneratorBanner
                        ActivitySplash.dpCreatorBanner = remoteConfig.dpCreatorBanner
                        ActivitySplash.dpGeneratorDpClick = remoteConfig.dpGeneratorDpClick
                        ActivitySplash.dpCreatorSave = remoteConfig.dpCreatorSave
                        ActivitySplash.dpShareNativeAd = remoteConfig.dpShareNativeAd

                        val connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // activeNetwork is null when there is no default network, and then
                        // hasInternet ends up false.
                        val network = connectivityManager.activeNetwork
                        val networkCapabilities = when {
                            network != null -> connectivityManager.getNetworkCapabilities(network)
                            else -> null
                        }
                        val hasInternet =
                            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                        // Offline start-up uses a fixed 3500 ms; otherwise the configured
                        // launcherTimer is used as is, so a config value of 8000 gives an 8000 ms
                        // timeout.
                        val time = if (hasInternet) ActivitySplash.launcherTimer else 3500L
                        activity.countDownTimer = SplashTimeoutTimer(activity, time).start()

                        // Must be set before the ad loads below, because the layout "one" branch
                        // reads activity.splashInterstitialAdId.
                        activity.splashInterstitialAdId = ActivitySplash.applicationConfigData.splashInterstitialAdId

                        val isShowHomeScreenAd = ActivitySplash.applicationConfigData.homeScreenAds
                        StoriesStore.prefs?.edit()?.putBoolean("isHomeScreenAdInstaDownload", isShowHomeScreenAd)
                            ?.apply()

                        val interstitialAdCount = ActivitySplash.applicationConfigData.userClickCounter
                        StoriesStore.prefs?.edit()?.putInt("interstitialAdCountInstaDownload", interstitialAdCount)
                            ?.apply()

                        // adLayout picks the splash ad type: exactly "one" loads an interstitial
                        // with the splash interstitial ID, and any other value, null included,
                        // loads an app open ad with splashOpenApp.idAds.
                        if (ActivitySplash.splashOpenApp.enableAds) {
                            if (ActivitySplash.splashOpenApp.adLayout == "one") {
                                InterstitialAd.load(
                                    activity,
                                    activity.splashInterstitialAdId,
                                    AdRequest.Builder().build(),
                                    SplashInterstitialLoadCallback(activity)
                                )
                            } else {
                                val request = AdRequest.Builder().build()
                                activity.logEvent(null, "onAdRequest")
                                AppOpenAd.load(
                                    activity,
                                    ActivitySplash.splashOpenApp.idAds,
                                    request,
                                    SplashAppOpenLoadCallback(activity)
                                )
                            }
                        } else {
                            // With the splash ad disabled, the flag is raised and the delayed
                            // action with code 3 fires after 3500 ms instead of an ad callback.
                            ActivitySplash.splashAdDisabled = true
                            Handler(Looper.getMainLooper()).postDelayed(SplashDelayedAction(activity, 3), 3500L)
                        }

                        // This runs whenever ads are on, independent of enableAds and adLayout, so
                        // with layout "one" two loads for the same ID are in flight, each with its
                        // own callback.
                        InterstitialAd.load(
                            activity,
                            ActivitySplash.applicationConfigData.splashInterstitialAdId,
                            AdRequest.Builder().build(),
                            InterstitialLoadListener()
                        )
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(SplashDelayedAction(activity, 1), 3500L)
                    }

                    // Read from preferences rather than from isAdtSite; apply updates the
                    // in-memory copy at once, so this sees the value written above, and a null
                    // prefs yields false.
                    val isAdtSites = StoriesStore.prefs?.getBoolean("isAdtSiteInstaDownload", false) ?: false
                    if (isAdtSites) {
                        // getInstance() returns the default app and throws IllegalStateException
                        // if Firebase has not been initialized in this process.
                        val app = com.google.firebase.FirebaseApp.getInstance()
                        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.")
                        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.")
                        val options = app.options
                        val bucket = options.storageBucket
                        val storage = if (bucket == null) {
                            com.google.firebase.storage.FirebaseStorage.getInstance(app)
                        } else {
                            try {
                                com.google.firebase.storage.FirebaseStorage.getInstance(app, "gs://" + options.storageBucket)
                            } catch (e: UnsupportedEncodingException) {
                                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e)
                                // A parse failure is logged with the bucket name and rethrown as
                                // IllegalArgumentException, which ends onComplete at this point.
                                throw IllegalArgumentException("The storage Uri could not be parsed.")
                            }
                        }
                        val localJsFile = "javascript/"
                        // Only a reference to the javascript/ folder at the bucket root is built
                        // here; nothing is fetched at this step.
                        val platformJsFile = storage.reference.child(localJsFile)
                        // A new scope on the IO dispatcher with no parent job, so nothing cancels
                        // it when the splash activity finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            DownloadAllCoroutine(activity, platformJsFile)
                        }
                    }
                } else {
                    // The config task failed: no config is applied, and the delayed action with
                    // code 2 runs after 3500 ms.
                    Handler(Looper.getMainLooper()).postDelayed(SplashDelayedAction(activity, 2), 3500L)
                }
            }
            1 -> com.google.firebase.messaging.z_2.a(activity as Intent)
            // Id 2 completes b with a null result. Any id other than 0 to 2 casts activity to
            // ScheduledFuture and calls cancel(false), which does not interrupt a task that is
            // already running.
            2 -> (activity as com.google.firebase.messaging.B_2).b.trySetResult(null)
            else -> (activity as ScheduledFuture<*>).cancel(false)
        }
    }
}
