/*
 * Runs one-time process setup when the application is created. It starts ad initialisation on an
 * IO-dispatched coroutine, then Firebase, OneSignal and iZooto, then the Koin container, which it
 * passes to ActionHandler. After that it applies a saved theme, opens the shared preferences the
 * screens read, creates the app-open ad manager and configures the downloader. Everything after
 * the coroutine launch runs in order on the calling thread while the ad work proceeds alongside.
 * Any throwable is rethrown unchanged.
 */
package free.video.downloader.statussaver;

import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.StoriesStore;

import com.google.firebase.FirebaseApp;

import org.koin.core.error.KoinAppAlreadyStartedException;

import com.izooto.iZooto;

import ads.AppOpenAdManager;
import ads.AdsInitCoroutine;

import app.auth.AuthService;
import com.onesignal.OneSignal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import app.downloader.DownloaderConfig;
import app.downloader.BioHolder;

import app.downloader.http.DownloaderLogger;

import app.executor.ThreadPoolFactory;



import statussaver.ui.ActionHandler;

import org.koin.core.context.GlobalContext;

import org.koin.core.KoinApplication;

import android.app.Application;
import android.content.Context;

public final class MyApp extends Application {
    /**
     * Static so other code can reach the manager made in onCreate; it stays null until onCreate
     * reaches that step.
     */
    public static AppOpenAdManager appManager;

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            // Reading the field makes sure the class is initialized first.
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new AdsInitCoroutine(this, null), 3);
            FirebaseApp.initializeApp(this);
            String string = getString(2132017689);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            OneSignal.initWithContext(this, string);
            // Reading the field makes sure the class is initialized first.
            iZooto.Builder progressListener = iZooto.initialize(this);
            // A failure in iZooto's build step is swallowed so the remaining setup still runs.
            try {
                progressListener.build();
            } catch (Exception e) {
            }
            ActionHandler actionHandler = new ActionHandler(this, 4);
            // Locking GlobalContext makes the check and the start one atomic step; if Koin is
            // already running, the exception escapes onCreate. Eager instances are created only
            // after ActionHandler has received the application.
            synchronized (GlobalContext.INSTANCE) {
                KoinApplication init = KoinApplication.Companion.init();
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                GlobalContext.INSTANCE.startKoin(init);
                actionHandler.invoke(init);
                init.createEagerInstances();
            }
            String theme = AppPrefs.getInstance(this).getTheme();
            if (theme != null) {
                AppUtils.applyThemeMode(this, theme);
            }
            // Mode 0 is private mode. Screens read StoriesStore.prefs and fall back to defaults
            // while it is null, so this must run before they need stored values.
            StoriesStore.prefs = getSharedPreferences("app_preferences_web_browser_insta_download", 0);
            appManager = new AppOpenAdManager(this);
            DownloaderLogger downloaderLogger = new DownloaderLogger();
            DownloaderConfig downloaderConfig = DownloaderConfig.INSTANCE;
            downloaderConfig.connectTimeout = 20000;
            downloaderConfig.readTimeout = 20000;
            downloaderConfig.tag = "PRDownloader";
            downloaderConfig.logger = downloaderLogger;
            downloaderConfig.threadPoolFactory = new ThreadPoolFactory(9);
            BioHolder.initialize();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets a checked exception pass on without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
