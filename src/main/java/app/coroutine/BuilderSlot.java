package app.coroutine;

import androidx.room.Room;

import analytics.AnalyticsService;
import app.ads.AppPrefs;
import app.ads.MediaScanner;
import app.database.insert.StatusSaverDatabase;
import app.dispatch2.HomeViewModel;
import config.RemoteConfig;
import free.video.downloader.statussaver.db.DownloadInfoDB;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import helper.ToastHelper;
import prefs.PreferenceStore;
import service.ConfigService;
import status.StatusRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definitions of the app module, chosen by kind (see DownloadQueries kind 2): kinds 2 to 13
 * build one binding each from the Koin scope, resolving the other bindings and the application
 * context from it. Kind 14 is a one-argument selector instead: the sort key of a GeneralVideoInfo
 * (DownloadDialogCallback sorts the offered videos by it).
 */
public final class BuilderSlot extends kotlin.jvm.internal.Lambda<Object>
        implements Function2<Scope, ParametersHolder, Object>, Function1<Object, Object> {
    /** File name of the app's Room database; the code names none, so this plain name is used. */
    public static final String DATABASE_NAME = "download_info_db";

    public final int kind;

    public BuilderSlot(int kind) {
        // The arity tells Kotlin's function casts which of the two forms this kind is.
        super(kind == 14 ? 1 : 2);
        this.kind = kind;
    }

    private static Object get(Scope scope, Class<?> type) {
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder parameters) {
        switch (this.kind) {
            case 2:
                return FirebaseAnalytics.getInstance(ModuleExtKt.androidContext(scope));
            case 3:
                return new ConfigService((RemoteConfig) get(scope, RemoteConfig.class));
            case 4:
                return new AnalyticsService((FirebaseAnalytics) get(scope, FirebaseAnalytics.class));
            case 5:
                return Room.databaseBuilder(ModuleExtKt.androidContext(scope), DownloadInfoDB.class, DATABASE_NAME).build();
            case 6:
                return new HomeViewModel((StatusRepository) get(scope, StatusRepository.class));
            case 7:
                return new ToastHelper(ModuleExtKt.androidContext(scope));
            case 8:
                return ((DownloadInfoDB) get(scope, DownloadInfoDB.class)).getDownloadInfoDao();
            case 9:
                // The same store that AppPrefs.getInstance hands to code outside Koin.
                return AppPrefs.getInstance(ModuleExtKt.androidContext(scope));
            case 10:
                return new StatusRepository((StatusSaverDatabase) get(scope, StatusSaverDatabase.class),
                        (AppPrefs) get(scope, AppPrefs.class), (MediaScanner) get(scope, MediaScanner.class),
                        (ConfigService) get(scope, ConfigService.class));
            case 11:
                return new MediaScanner(ModuleExtKt.androidContext(scope));
            case 12:
                return new RemoteConfig();
            case 13:
                return new PreferenceStore(ModuleExtKt.androidContext(scope));
            default:
                throw new IllegalStateException("BuilderSlot " + this.kind + " is no Koin definition");
        }
    }

    /**
     * Kind 14: the video's resolution as a number ("720" or "1080p" give 720 and 1080), null when
     * the entry names none (for example "Image").
     */
    @Override
    public final Object invoke(Object item) {
        if (this.kind != 14) {
            throw new IllegalStateException("BuilderSlot " + this.kind + " is no sort key");
        }
        String resolution = ((GeneralVideoInfo) item).videoResolution;
        if (resolution == null) {
            return null;
        }
        String digits = resolution.replaceAll("[^0-9]", "");
        if (digits.isEmpty() || digits.length() > 9) {
            return null;
        }
        return Integer.valueOf(digits);
    }
}
