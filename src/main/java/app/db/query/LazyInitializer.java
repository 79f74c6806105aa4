package app.db.query;

import app.ads.AppPrefs;

import free.video.downloader.statussaver.utils.NetworkChangeReceiver;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Lazy initializer of a screen's helper, chosen by kind. Kind 5 makes the connectivity receiver
 * that MainActivity registers and unregisters; every other kind (1, 4, 6, 11) hands back the app's
 * AppPrefs store from Koin (registered as a single in DownloadQueries).
 */
public final class LazyInitializer implements Function0 {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 5) {
            return new NetworkChangeReceiver();
        }
        // Kind 12: the private list's adapter (PinLockFragment.adapterLazy).
        if (this.kind == 12) {
            return new app.download.ui.VideoListAdapter();
        }
        return KoinJavaComponent.get(AppPrefs.class);
    }
}
