/*
 * After an 800 ms pause, calls launchFentaDex on the player activity only if overlay drawing is
 * permitted; otherwise it does nothing.
 */
package app.callbacks

import android.provider.Settings
import free.video.downloader.statussaver.activity.PlayerActivity
import kotlinx.coroutines.delay

class OverlayPermissionCheck(private val activity: PlayerActivity) {

    suspend fun run() {
        delay(800L)
        if (Settings.canDrawOverlays(activity)) {
            activity.launchFentaDex()
        }
    }
}
