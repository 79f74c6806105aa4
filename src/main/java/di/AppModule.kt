package di

import ads.KoinModules
import org.koin.core.module.Module

/**
 * The app's Koin module, loaded by MyApp through ActionHandler kind 4: the first commit's
 * KoinModules.koinModule, whose bindings (the database, AppPrefs, the status repository, remote
 * config, analytics and the HomeViewModel that every screen asks for through app.shared.OwnerRef)
 * are declared by DownloadQueries kind 2.
 */
val appModule: Module = KoinModules.koinModule
