/*
 * Reloads both status lists through the fragment's view-model repository. It returns without
 * loading if either the images fragment or the videos fragment has set its permission-checked
 * flag.
 */
package app.ui.actions

import free.video.downloader.statussaver.fragment.WhatsappImagesFragment
import free.video.downloader.statussaver.fragment.WhatsappVideosFragment

class DelayedWhatsappCheckTask(
    private val holder: WhatsappStatusFragment
) {

    suspend fun run() {
        if (WhatsappImagesFragment.sPermissionChecked || WhatsappVideosFragment.sPermissionChecked) return

        holder.getMainViewModel().repository.loadWhatsappStatuses()
        holder.getMainViewModel().repository.loadBusinessStatuses()
    }
}
