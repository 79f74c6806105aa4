/*
 * Builds a Koin module once, at class initialization, by passing a new Module to
 * DownloadQueries(2).invoke.
 */
package ads;

import app.db.query.DownloadQueries;

import org.koin.core.module.Module;

public abstract class KoinModules {
    public static final Module koinModule;

    static {
        DownloadQueries downloadQueries = new DownloadQueries(2);
        Module module = new Module();
        downloadQueries.invoke(module);
        koinModule = module;
    }
}
