package app.ui.actions

import free.video.downloader.statussaver.fragment.WhatsappVideosFragment
import kotlinx.coroutines.delay

/**
 * Resets [WhatsappVideosFragment.sPermissionChecked] after a 500 ms delay.
 */
internal suspend fun delayReset() {
    // If cancelled during this delay, the flag stays set.
    delay(500)
    WhatsappVideosFragment.sPermissionChecked = false
}
