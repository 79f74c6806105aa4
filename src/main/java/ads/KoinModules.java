package ads;

import app.db.query.DownloadQueries;

import app.di.module.DependencyModule;

public abstract class KoinModules {
    public static final DependencyModule koinModule;

    static {
        // Built once at class load, with DownloadQueries(2) supplying the module's definitions.
        DownloadQueries downloadQueries = new DownloadQueries(2);
        DependencyModule module = new DependencyModule();
        downloadQueries.invoke(module);
        koinModule = module;
    }
}
