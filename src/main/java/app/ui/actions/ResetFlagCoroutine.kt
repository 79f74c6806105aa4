/*
 * Waits 500 ms, then clears the fragment class's shared sPermissionChecked flag.
 */
package app.ui.actions

import free.video.downloader.statussaver.fragment.WhatsappImagesFragment
import kotlinx.coroutines.delay

suspend fun resetFlagCoroutine() {
    delay(500L)
    WhatsappImagesFragment.sPermissionChecked = false
}
