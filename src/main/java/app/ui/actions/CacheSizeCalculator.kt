/*
 * Adds the sizes of the app's internal and external cache folders and hands the total to
 * titleTextCoroutine on the main thread.
 */
package app.ui.actions

import android.app.Activity
import app.ads.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsFragment.calculateCacheSize(activity: Activity) {
    val totalSize = Ref.LongRef()
    activity.cacheDir?.let { totalSize.element += AppUtils.getFolderSize(it) }
    // A null directory adds nothing.
    activity.externalCacheDir?.let { totalSize.element += AppUtils.getFolderSize(it) }
    withContext(Dispatchers.Main) {
        titleTextCoroutine(totalSize)
    }
}
