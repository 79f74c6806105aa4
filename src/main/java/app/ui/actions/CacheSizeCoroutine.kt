/*
 * Adds up the folder sizes of the activity's internal cache and its external cache, counting a
 * missing external cache as 0, then runs SubtitleTextCoroutine on the main dispatcher with the
 * total in a LongRef.
 */
package app.ui.actions

import android.app.Activity
import app.ads.AppUtils as FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheSizeCoroutine(
    private val activity: Activity,
    private val callback: SettingsFragment
) {
    suspend fun run() {
        val cacheSize = FileUtils.getFolderSize(activity.cacheDir) +
                (activity.externalCacheDir?.let { FileUtils.getFolderSize(it) } ?: 0L)
        withContext(Dispatchers.Main) {
            (SubtitleTextCoroutine(callback, kotlin.jvm.internal.Ref.LongRef().also { it.element = cacheSize }, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
