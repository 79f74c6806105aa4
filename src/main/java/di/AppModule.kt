package di

import app.db.query.DownloadQueries
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module, loaded by MyApp through ActionHandler kind 4. Its bindings (the database,
 * AppPrefs, the status repository, remote config, analytics and the HomeViewModel that every
 * screen asks for through app.shared.OwnerRef) are declared by DownloadQueries kind 2.
 */
val appModule: Module = module { DownloadQueries(2).invoke(this) }
