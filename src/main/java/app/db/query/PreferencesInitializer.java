package app.db.query;

import app.ads.AppPrefs;
import app.database.insert.StatusSaverDatabase;

import free.video.downloader.statussaver.db.DownloadInfoDB_Impl;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Lazy initializer shared by the screens and the database. Kind 10 builds the database's DAO
 * (StatusSaverDatabase) over the DownloadInfoDB_Impl it is given; every other kind hands back
 * the app's AppPrefs store from Koin (registered as a single in DownloadQueries).
 */
public final class PreferencesInitializer implements Function0 {
    public Object database;
    public final int kind;

    public PreferencesInitializer(Object owner, int kind) {
        this.database = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 10) {
            return new StatusSaverDatabase((DownloadInfoDB_Impl) this.database);
        }
        return KoinJavaComponent.get(AppPrefs.class);
    }
}
