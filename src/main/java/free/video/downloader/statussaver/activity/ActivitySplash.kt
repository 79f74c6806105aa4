/*
 * Runs the launch screen. It applies the saved language, resets per-session flags and native-ad
 * counters, and logs what kind of network is present. It then either fetches Firebase Remote
 * Config, handing the finished task to RemoteConfigCompleteListener, or waits offline before
 * leaving. openNextScreen picks the language, onboarding or main screen and finishes the splash.
 * The companion object keeps process-wide ad slots that the listener writes and other screens
 * read, several of them under a second field name that its setter keeps equal. Every delayed step
 * is posted on one main-thread handler, which onDestroy clears in a single call.
 */
package free.video.downloader.statussaver.activity

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import androidx.core.view.ViewCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.activity.enableEdgeToEdge
import app.binding.BioItemBinding
import app.callbacks.RemoteConfigCompleteListener
import app.tasks.TaskExecutor
import app.ads.AppPrefs
import app.ads.StoriesStore
import app.dispatch2.HomeViewModel
import free.video.downloader.statussaver.MyApp
import free.video.downloader.statussaver.model.adsModel.AdConfigData
import free.video.downloader.statussaver.model.adsModel.ApplicationConfigData
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.android.get
import status.MissingVideoPruner
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlin.coroutines.resume

/**
 * AppCompatActivity whose lifecycle runs onCreate (layout check, network check, fetch or timeout)
 * before onStart (language and preference resets), and leaves through openNextScreen.
 */
class ActivitySplash : AppCompatActivity() {

    /**
     * Static state that lives for the whole process, so values written here during the splash are
     * still there for every later screen.
     */
    companion object {
        var splashFlag = false
        @JvmField var applicationConfig = ApplicationConfigData()
        /**
         * Slots 1 to 47 hold a default AdConfigData until RemoteConfigCompleteListener replaces
         * them after a fetch; with no network they keep those defaults.
         */
        var adConfig1 = AdConfigData()
        var adConfig2 = AdConfigData()
        var adConfig3 = AdConfigData()
        var adConfig4 = AdConfigData()
        var adConfig5 = AdConfigData()
        var adConfig6 = AdConfigData()
        var adConfig7 = AdConfigData()
        var adConfig8 = AdConfigData()
        var adConfig9 = AdConfigData()
        var adConfig10 = AdConfigData()
        var adConfig11 = AdConfigData()
        var adConfig12 = AdConfigData()
        var adConfig13 = AdConfigData()
        var adConfig14 = AdConfigData()
        var adConfig15 = AdConfigData()
        var adConfig16 = AdConfigData()
        var adConfig17 = AdConfigData()
        var adConfig18 = AdConfigData()
        var adConfig19 = AdConfigData()
        var adConfig20 = AdConfigData()
        var adConfig21 = AdConfigData()
        var adConfig22 = AdConfigData()
        var adConfig23 = AdConfigData()
        var adConfig24 = AdConfigData()
        var adConfig25 = AdConfigData()
        var adConfig26 = AdConfigData()
        var adConfig27 = AdConfigData()
        var adConfig28 = AdConfigData()
        var adConfig29 = AdConfigData()
        var adConfig30 = AdConfigData()
        var adConfig31 = AdConfigData()
        var adConfig32 = AdConfigData()
        var adConfig33 = AdConfigData()
        var adConfig34 = AdConfigData()
        var adConfig35 = AdConfigData()
        var adConfig36 = AdConfigData()
        var adConfig37 = AdConfigData()
        var adConfig38 = AdConfigData()
        var adConfig39 = AdConfigData()
        var adConfig40 = AdConfigData()
        var adConfig41 = AdConfigData()
        var adConfig42 = AdConfigData()
        var adConfig43 = AdConfigData()
        var adConfig44 = AdConfigData()
        var adConfig45 = AdConfigData()
        var adConfig46 = AdConfigData()
        var adConfig47 = AdConfigData()
        /**
         * Thirteen seconds by default; launcherTimer reads and writes this same value.
         */
        var splashTimeoutMillis = 13000L

        // The remote config's ad slots under the names RemoteConfigCompleteListener writes them by, slot N
        // being adConfigN in the order it writes them. The screens read some slots under their own names;
        // those are static fields (Java reads them as fields) kept equal to the slot by its setter.
        var splashOpenApp: AdConfigData
            get() = adConfig1
            set(value) { adConfig1 = value }
        /**
         * Writing through this setter also updates adConfigSlotLowerG. Assigning adConfig2
         * directly would leave that mirror holding the old object, so mirrored slots must be set
         * by their named property.
         */
        var onResumeOpenApp: AdConfigData
            get() = adConfig2
            set(value) { adConfig2 = value; adConfigSlotLowerG = value }
        /**
         * Starts as the same default object as adConfig2, because companion initializers run in
         * order after the slots above.
         */
        @JvmField var adConfigSlotLowerG = adConfig2
        var languageDone: AdConfigData
            get() = adConfig3
            set(value) { adConfig3 = value }
        var onboardingDone: AdConfigData
            get() = adConfig4
            set(value) { adConfig4 = value; remoteConfig = value }
        /**
         * A Java-visible mirror of slot 4. Inside onCreate, a local val of the same name hides it.
         */
        @JvmField var remoteConfig = adConfig4
        var suggestionDone: AdConfigData
            get() = adConfig5
            set(value) { adConfig5 = value }
        var homeOnBoardingContinue: AdConfigData
            get() = adConfig6
            set(value) { adConfig6 = value }
        var downloadCompletedPlayVideo: AdConfigData
            get() = adConfig7
            set(value) { adConfig7 = value; adConfigSlotLowerL = value }
        @JvmField var adConfigSlotLowerL = adConfig7
        var homeWhatsApp: AdConfigData
            get() = adConfig8
            set(value) { adConfig8 = value; adConfigSlotLowerM = value }
        @JvmField var adConfigSlotLowerM = adConfig8
        var homeCaptions: AdConfigData
            get() = adConfig9
            set(value) { adConfig9 = value; firstShortcutAds = value }
        @JvmField var firstShortcutAds = adConfig9
        var homeBios: AdConfigData
            get() = adConfig10
            set(value) { adConfig10 = value; secondShortcutAds = value }
        @JvmField var secondShortcutAds = adConfig10
        var homeHashTag: AdConfigData
            get() = adConfig11
            set(value) { adConfig11 = value; thirdShortcutAds = value }
        @JvmField var thirdShortcutAds = adConfig11
        var homeDpGenerator: AdConfigData
            get() = adConfig12
            set(value) { adConfig12 = value; fourthShortcutAds = value }
        @JvmField var fourthShortcutAds = adConfig12
        var whatsAppImageVideoDownloadInterstitialAd: AdConfigData
            get() = adConfig13
            set(value) { adConfig13 = value; adConfig = value }
        /**
         * The mirror of slot 13, kept in step only by whatsAppImageVideoDownloadInterstitialAd's
         * setter.
         */
        @JvmField var adConfig = adConfig13
        var webViewInterstitialAd: AdConfigData
            get() = adConfig14
            set(value) { adConfig14 = value }
        var languageNativeAd: AdConfigData
            get() = adConfig15
            set(value) { adConfig15 = value }
        var onBoardingNativeAd: AdConfigData
            get() = adConfig16
            set(value) { adConfig16 = value; adConfigSlotLowerU = value }
        @JvmField var adConfigSlotLowerU = adConfig16
        var homeNativeAd: AdConfigData
            get() = adConfig17
            set(value) { adConfig17 = value }
        var homeExitNativeAd: AdConfigData
            get() = adConfig18
            set(value) { adConfig18 = value; adConfigSlotLowerW = value }
        @JvmField var adConfigSlotLowerW = adConfig18
        var downloadsTabNativeAd: AdConfigData
            get() = adConfig19
            set(value) { adConfig19 = value; adConfigSlotLowerX = value }
        @JvmField var adConfigSlotLowerX = adConfig19
        var videoToDownloadNativeAd: AdConfigData
            get() = adConfig20
            set(value) { adConfig20 = value; adConfigSlotLowerY = value }
        @JvmField var adConfigSlotLowerY = adConfig20
        var videoToDownloadFbNativeAd: AdConfigData
            get() = adConfig21
            set(value) { adConfig21 = value }
        var videoToDownloadMultipleNativeAd: AdConfigData
            get() = adConfig22
            set(value) { adConfig22 = value }
        var whatsAppNativeAd: AdConfigData
            get() = adConfig23
            set(value) { adConfig23 = value; adConfigSlotUpperB = value }
        @JvmField var adConfigSlotUpperB = adConfig23
        var facebookNativeAd: AdConfigData
            get() = adConfig24
            set(value) { adConfig24 = value; adConfigData = value }
        @JvmField var adConfigData = adConfig24
        var twitterNativeAd: AdConfigData
            get() = adConfig25
            set(value) { adConfig25 = value; adConfigSlotUpperD = value }
        @JvmField var adConfigSlotUpperD = adConfig25
        var privateVideoBannerAd: AdConfigData
            get() = adConfig26
            set(value) { adConfig26 = value }
        var videoLockBannerAd: AdConfigData
            get() = adConfig27
            set(value) { adConfig27 = value }
        var captionsNativeAd: AdConfigData
            get() = adConfig28
            set(value) { adConfig28 = value; adConfigSlotUpperG = value }
        @JvmField var adConfigSlotUpperG = adConfig28
        var captionSubNativeAd: AdConfigData
            get() = adConfig29
            set(value) { adConfig29 = value; adConfigSlotUpperH = value }
        @JvmField var adConfigSlotUpperH = adConfig29
        var captionShareNativeAd: AdConfigData
            get() = adConfig30
            set(value) { adConfig30 = value; adConfigSlotUpperI = value }
        @JvmField var adConfigSlotUpperI = adConfig30
        var captionsInterstitialAd: AdConfigData
            get() = adConfig31
            set(value) { adConfig31 = value }
        var captionSubInterstitialAd: AdConfigData
            get() = adConfig32
            set(value) { adConfig32 = value }
        var biosNativeAd: AdConfigData
            get() = adConfig33
            set(value) { adConfig33 = value; bioAdConfig = value }
        @JvmField var bioAdConfig = adConfig33
        var biosInterstitialAd: AdConfigData
            get() = adConfig34
            set(value) { adConfig34 = value }
        var bioSubNativeAd: AdConfigData
            get() = adConfig35
            set(value) { adConfig35 = value; bioSubCategoryAdConfig = value }
        @JvmField var bioSubCategoryAdConfig = adConfig35
        var bioSubInterstitialAd: AdConfigData
            get() = adConfig36
            set(value) { adConfig36 = value }
        var bioShareEditNativeAd: AdConfigData
            get() = adConfig37
            set(value) { adConfig37 = value }
        var htBanner: AdConfigData
            get() = adConfig38
            set(value) { adConfig38 = value; hashTagBannerConfig = value }
        @JvmField var hashTagBannerConfig = adConfig38
        var htDetailsBanner: AdConfigData
            get() = adConfig39
            set(value) { adConfig39 = value; hashTagDetailsBannerConfig = value }
        @JvmField var hashTagDetailsBannerConfig = adConfig39
        var htInterstitialAd: AdConfigData
            get() = adConfig40
            set(value) { adConfig40 = value; remoteAdConfig = value }
        @JvmField var remoteAdConfig = adConfig40
        var htSubInterstitialAd: AdConfigData
            get() = adConfig41
            set(value) { adConfig41 = value }
        var htSubNativeAd: AdConfigData
            get() = adConfig42
            set(value) { adConfig42 = value; hashTagSubNativeConfig = value }
        @JvmField var hashTagSubNativeConfig = adConfig42
        var dpGeneratorBanner: AdConfigData
            get() = adConfig43
            set(value) { adConfig43 = value; bannerAdConfig = value }
        @JvmField var bannerAdConfig = adConfig43
        var dpCreatorBanner: AdConfigData
            get() = adConfig44
            set(value) { adConfig44 = value }
        var dpGeneratorDpClick: AdConfigData
            get() = adConfig45
            set(value) { adConfig45 = value }
        var dpCreatorSave: AdConfigData
            get() = adConfig46
            set(value) { adConfig46 = value; adsConfig = value }
        @JvmField var adsConfig = adConfig46
        var dpShareNativeAd: AdConfigData
            get() = adConfig47
            set(value) { adConfig47 = value; nativeAdConfig = value }
        @JvmField var nativeAdConfig = adConfig47

        // Other names some screens read a slot by (Kotlin readers): the home page's web pages (Facebook,
        // Twitter, a typed search), the hashtag sub-category click, the caption and bio category clicks
        // and the DP generator's DP click. adConfig above is the WhatsApp status click's name for slot 13
        // (ActionClickListener); the other screens that read adConfig read their own slots by name.
        val settings: AdConfigData
            get() = adConfig14
        /**
         * Reads slot 14's enableAds switch live, so it reflects whatever object the listener last
         * stored there.
         */
        val enableAds: Boolean
            get() = adConfig14.enableAds
        /**
         * A read-only alias; it always returns the current adConfig41, and nothing can be assigned
         * through it.
         */
        val config: AdConfigData
            get() = adConfig41
        /**
         * Read-only alias for slot 31, the caption category click.
         */
        val adConfigSlotUpperJ: AdConfigData
            get() = adConfig31
        /**
         * Read-only alias for slot 34, the bio category click.
         */
        val adConfigSlotUpperM: AdConfigData
            get() = adConfig34
        /**
         * Read-only alias for slot 45, the DP generator's DP click.
         */
        val adConfigSlotUpperX: AdConfigData
            get() = adConfig45
        /** True once the splash's ad step is over, so later screens take the remote ad switches. */
        val isConfigLoaded: Boolean
            get() = splashCompleted

        /**
         * The splash's awaitTask for code outside it (DownloadAllCoroutine): waits for the task to end and
         * gives its result, or throws its failure (which DownloadAllCoroutine catches per file and per listing).
         */
        suspend fun awaitTask(splash: ActivitySplash, task: Task<*>): Any? = (splash.awaitTask(task) as Task<*>).result

        /** The remote config's application data; MainActivity and the ad callbacks read it as applicationConfig. */
        var applicationConfigData: ApplicationConfigData
            get() = applicationConfig
            set(value) { applicationConfig = value }
        /** How long the splash waits before it goes on without an ad. */
        var launcherTimer: Long
            get() = splashTimeoutMillis
            set(value) { splashTimeoutMillis = value }
        /** Set once the splash interstitial has been shown or given up (ActivityAdCallback, FragmentAdCallback). */
        @JvmField var splashCompleted = false
        /** Set when the remote config turns the splash ad off. */
        var splashAdDisabled = false
    }

    /**
     * Stays null until onCreate finds every required child view; openNextScreen reads the
     * animation view through it null-safely.
     */
    private var binding: BioItemBinding? = null
    /**
     * onDestroy logs whether this is set and then drops the reference.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var adLoading = false

    /**
     * Cancelled in openNextScreen, so its ticks cannot run after the splash has moved on.
     */
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var interstitialAd: InterstitialAd? = null

    /** The splash interstitial's unit id, taken from the remote config before the splash ad loads. */
    var splashInterstitialAdId = ""

    /**
     * Bound to the main looper, so posted steps run on the UI thread. Keeping every post on this
     * one handler lets onDestroy remove them all at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Held as a field so that removeCallbacks can match it by identity. Each inline lambda is a
     * new object, which removeCallbacks(navigateRunnable) cannot reach.
     */
    private val navigateRunnable = Runnable { resolveStartup() }

    /**
     * Built on first use, after the activity has a context, and then reused by getAppPrefs.
     */
    private val prefsLazy = lazy { AppPrefs(this) }

    private var statusText = ""

    // Suspends until the given task completes.
    private suspend fun awaitTask(task: Task<*>): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        task.addOnCompleteListener { completed -> continuation.resume(completed) }
    }

    /**
     * Runs after onCreate and again each time the splash becomes visible, so the resets below
     * repeat whenever the user comes back to it.
     */
    override fun onStart() {
        var pref = StoriesStore.prefs
        // A missing key gives "en", and a null StoriesStore.prefs gives null, which the elvis
        // turns into "en".
        val checkLanguage = pref?.getString("isLanguageWebBrowserInstaDownload", "en")
        val locale = Locale(checkLanguage ?: "en")

        Locale.setDefault(locale)
        // Builds an empty Configuration that carries only the locale and applies it to this
        // activity's resources, so strings load in the saved language.
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)

        // Writes the value straight back, so the key exists after the first start; when it was
        // missing, "en" is stored.
        val a = pref?.getString("isLanguageWebBrowserInstaDownload", "en") ?: "en"
        pref?.edit()?.putString("isLanguageWebBrowserInstaDownload", a)?.apply()


        // Clears these session flags on every start, so none of them carries over from the
        // previous session.
        getAppPrefs().setBoolean("selection", false)
        getAppPrefs().setBoolean("searchVideo", false)
        getAppPrefs().setBoolean("facebook", false)
        getAppPrefs().setBoolean("showPrivateFolder", false)

        // isWifi is reset only while isFirstTime is not true. A null prefs also makes the
        // comparison true, so isWifi is cleared in that case as well.
        if (getAppPrefs().prefs?.getBoolean("isFirstTime", false) != true) {
            getAppPrefs().setBoolean("isWifi", false)
        }

        // Each counter is zeroed in its own editor with an asynchronous apply, so every launch
        // counts native-ad loads from zero.
        pref?.edit()?.putInt("nativeLanguageAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeHomeAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeExitHomeAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeOnBoardingAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeDownloadTabAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeVideoToDownloadAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeVideoToDownloadFbAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeVideoToDownloadMultipleAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeWhatsAppFragmentAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeFacebookFragmentAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeTwitterFragmentAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeCaptionsAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeCaptionSubAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeCaptionShareAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeBiosAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeBioSubAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeBioShareEditAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeHashtagSubAdInstaDownload", 0)?.apply()
        pref?.edit()?.putInt("nativeDpShareAdInstaDownload", 0)?.apply()


        // Calls super only after the preference writes have been queued.
        super.onStart()
    }

    /**
     * Must inflate and check the layout before anything else, because a missing view throws and
     * ends startup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Inflate the splash layout and make sure all required child views are present
        val view = layoutInflater.inflate(2131558449, null, false)
        // Holds the id currently being checked, set just before each lookup, so at the first
        // failure it names the view that was not found.
        var missingId = 2131362435
        if (ViewBindings.findChildViewById<View>(view, 2131362435) as AppCompatImageView? != null) {
            missingId = 2131362457
            if (ViewBindings.findChildViewById<View>(view, 2131362457) as AppCompatImageView? != null) {
                val layout = view as ConstraintLayout
                missingId = 2131363069
                val animationView = ViewBindings.findChildViewById<View>(view, 2131363069) as LottieAnimationView?
                if (animationView != null) {
                    missingId = 2131363238
                    if (ViewBindings.findChildViewById<View>(view, 2131363238) as TextView? != null) {
                        missingId = 2131363328
                        if (ViewBindings.findChildViewById<View>(view, 2131363328) as AppCompatTextView? != null) {
                            // Built only when all five lookups succeed; the root layout is passed
                            // twice, together with the animation view.
                            binding = BioItemBinding(layout, layout, animationView, 21)
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // The activity cannot start without its views, so this throws with the resource name
            // of the first missing child.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The binding is known to be non-null here, so the root is set as the content view.
        setContentView(binding?.root as ConstraintLayout?)

        // The listener hands the insets on unchanged and adds no padding of its own.
        ViewCompat.setOnApplyWindowInsetsListener((binding?.root as ConstraintLayout?)!!) { _, insets -> insets }
        // Marks the splash ad as showing in the app manager; if appManager is null, nothing
        // happens.
        MyApp.appManager?.isSplashAdShowing = true

        // Classifies the connection with the older NetworkInfo API; the result is used only as an
        // analytics event name.
        val connectivityManager =
            this@ActivitySplash.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Examples: Wi-Fi gives "WIFI", mobile LTE gives "fourG", mobile NR gives "fiveG", and no
        // active or connected network gives "no network". Any other type or subtype gives "?".
        val connectionSpeed: String = if (activeNetwork != null && activeNetwork.isConnected) {
            when {
                activeNetwork.type == ConnectivityManager.TYPE_WIFI -> {
                    "WIFI"
                }
                activeNetwork.type == ConnectivityManager.TYPE_MOBILE -> {
                    when (activeNetwork.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN ->   //for 2g network
                            "twoG"
                        TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_UMTS ->   //for 3g network
                            "threeG"
                        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 ->   //for 4g network
                            "fourG"
                        TelephonyManager.NETWORK_TYPE_NR ->         //for 5g network
                            "fiveG"
                        else -> "?"
                    }
                }
                else -> "?"
            }
        } else {
            "no network"
        }

        // logNetworkEvent sends only when the active network reports internet capability, so this
        // name reaches analytics only in that case.
        logNetworkEvent(null, connectionSpeed)


        // appInitLazy builds the view model with a dependency resolved by Koin's get(), the first
        // time it is read here.
        val remoteDataViewModel = appInitLazy.value as HomeViewModel
        val repository = remoteDataViewModel.repository
        // Hands the repository and a MissingVideoPruner built from it to TaskExecutor; the splash
        // does not wait on it.
        TaskExecutor.execute(repository, MissingVideoPruner(repository, 0))

        val connManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connManager.activeNetwork
        val actNw = if (nw != null) connManager.getNetworkCapabilities(nw) else null
        // A second check, using NetworkCapabilities, decides between the fetch path and the
        // offline timeout; it is false when there is no active network.
        val isConnected = actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        if (isConnected) {
            // Remote config settings with a minimum fetch interval of zero seconds
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // A zero minimum interval lets every launch fetch from the server instead of reusing
            // cached values.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L)
            val configSettings = settingsBuilder.build()
            // This local hides the companion's remoteConfig field within this block.
            val remoteConfig = remoteConfigLazy.value
            // Its returned task is not awaited; the fetch below starts straight away.
            remoteConfig.setConfigSettingsAsync(configSettings)

            // The complete listener is scoped to this activity, so Play services drops it if the
            // activity stops before the fetch ends. It receives the task whether the fetch
            // succeeded or failed. The failure listener is not scoped and goes straight to
            // openNextScreen.
            remoteConfigLazy.value.fetchAndActivate()
                .addOnCompleteListener(this) {
                    // A new RemoteConfigCompleteListener is made for each completion and handed
                    // the task cast to Task<Any>.
                    RemoteConfigCompleteListener(this, 0).onComplete(it as Task<Any>)
                }
                .addOnFailureListener {
                    openNextScreen()
                }
            // Logged as soon as the fetch starts, not when it finishes.
            logNetworkEvent(null, "networkConnectedUser")
        } else {
            // This posts on `handler` as its own runnable, so onPause and onResume leave it
            // pending and onDestroy cancels it.
            handler.postDelayed({
                // Offline users wait 3.5 seconds before openNextScreen runs.
                openNextScreen()
            }, 3500L)
            logNetworkEvent(null, "noNetworkConnectedUser")
        }
    }

    /**
     * Left empty, so the back button does nothing while the splash is on screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Clearing the handler here, after super, removes every delayed step, including the inline
        // lambdas that onPause and onResume cannot reach.
        super.onDestroy()
        // Removing the pending runnables stops a delayed resolveStartup or openNextScreen from
        // starting a screen after the splash has gone.
        handler.removeCallbacksAndMessages(null)

        // Logs one of two event names depending on whether an app-open ad was held, then clears
        // the reference.
        if (appOpenAd != null) {
            logNetworkEvent(Bundle(), "onAppDestroyAdLoad")
            appOpenAd = null
        } else {
            logNetworkEvent(Bundle(), "onAppDestroyAdNotLoad")
        }
    }

    /**
     * Removes only navigateRunnable; the offline timeout and the appRestart retry stay queued.
     */
    override fun onPause() {
        handler.removeCallbacks(navigateRunnable)
        super.onPause()
    }

    /**
     * Also drops navigateRunnable, so a step queued by the taskRoot branch before a pause and
     * resume does not run.
     */
    override fun onResume() {
        handler.removeCallbacks(navigateRunnable)
        super.onResume()
    }

    private fun getAppPrefs(): AppPrefs = prefsLazy.value

    /**
     * Chooses one of three cases. Example: with appRestart and taskRoot both true, the first call
     * clears appRestart and retries after 1 s; the second clears taskRoot and posts
     * navigateRunnable for 1 s later; the third applies the language and opens the next screen,
     * about 2 s in all.
     */
    fun resolveStartup() {
        val prefs = getAppPrefs().prefs

        if (prefs?.getBoolean("appRestart", false) == true) {
            getAppPrefs().setBoolean("appRestart", false)
            // Its own runnable: onPause and onResume remove only navigateRunnable, onDestroy all.
            handler.postDelayed({ resolveStartup() }, 1000)
        } else if (getAppPrefs().prefs?.getBoolean("taskRoot", false) == true) {
            getAppPrefs().setBoolean("taskRoot", false)
            handler.postDelayed(navigateRunnable, 1000)
        } else {
            // The !! throws if AppPrefs has no SharedPreferences. Lower-casing lets "Arabic" or
            // "URDU" match the checks below.
            val selectedLang = getAppPrefs().prefs!!.getString("selectedLanguage", "").toString().lowercase()
            // Example: "persian" gives "fa". A name matching none of the three gives null, which
            // leaves the locale that onStart set.
            val langCode = when {
                selectedLang.contains("arabic")  -> "ar"
                selectedLang.contains("urdu")    -> "ur"
                selectedLang.contains("persian") -> "fa"
                else -> null
            }
            if (langCode != null) {
                val locale = Locale(langCode)
                Locale.setDefault(locale)
                val config = Configuration().apply { this.locale = locale }
                resources.updateConfiguration(config, resources.displayMetrics)
                // Storing the code means the next onStart applies this locale from the preference.
                StoriesStore.prefs?.edit()?.putString("isLanguageWebBrowserInstaDownload", langCode)?.apply()
            }
            openNextScreen()
        }
    }

    /**
     * Stops the animation and the countdown so neither runs on after navigation. It can be reached
     * from the fetch failure listener, the offline timeout, resolveStartup and
     * continueAfterSplash.
     */
    private fun openNextScreen() {
        (binding?.animationView as LottieAnimationView?)?.cancelAnimation()
        countDownTimer?.cancel()
        val pref = StoriesStore.prefs

        val nextIntent = when {
            // Both flags default to true, so a missing key or null prefs leads to the language
            // screen. Example: language false and onboarding true goes to onboarding; both false
            // goes to MainActivity.
            pref?.getBoolean("isLanguageScreenInstaDownload", true) ?: true ->
                Intent(this, ActivityLanguage::class.java)
            StoriesStore.prefs?.getBoolean("isOnBoardingScreenInstaDownload", true) ?: true ->
                Intent(this, ActivityOnBoarding::class.java)
            else ->
                Intent(this, MainActivity::class.java)
        }
        startActivity(nextIntent)
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    /** The name RemoteConfigCompleteListener logs the splash's events by. */
    fun logEvent(params: Bundle?, eventName: String) = logNetworkEvent(params, eventName)

    /** The splash's delayed step (SplashDelayedAction 0): go on to the next screen. */
    fun continueAfterSplash() = openNextScreen()

    /** The splash's preferences (SplashDelayedAction 5 clears "appRestart" in them). */
    fun getSharedPrefs(): AppPrefs = getAppPrefs()

    /**
     * Sends an analytics event only when the active network has internet capability and the stored
     * app version number is under 53.
     */
    fun logNetworkEvent(params: Bundle?, eventName: String) {
        val isConnected = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            val network = activeNetwork
            network != null &&
                getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }

        if (isConnected){
            // A missing key or null prefs gives 45, which is under 53, so events are sent in that
            // case.
            val appVersion = StoriesStore.prefs?.getInt("appVersionWebBrowserInstaDownload", 45) ?: 45
            if (appVersion < 53) {
                analyticsLazy.value.logEvent(eventName, params)
            }
        }
    }

    /**
     * Property initializers run in declaration order at construction, but this lazy is first read
     * from onCreate, after construction, so declaring it below its users is fine.
     */
    private val analyticsLazy = lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * No locking; the shown code reads it only on the main thread, from onCreate.
     */
    private val appInitLazy = lazy(LazyThreadSafetyMode.NONE) { HomeViewModel(get()) }

    /**
     * Wraps the process-wide Firebase Remote Config instance and is exposed to the listener
     * through firebaseRemoteConfig.
     */
    private val remoteConfigLazy = lazy { FirebaseRemoteConfig.getInstance() }

    /** The splash's remote config (RemoteConfigCompleteListener reads the fetched values from it). */
    val firebaseRemoteConfig: Lazy<FirebaseRemoteConfig>
        get() = remoteConfigLazy
}
