package app.ui.actions

// The Main-thread steps of loadImagesCoroutine when a fresh listing equals the list already shown
// (business folder: LoadMediaCoroutine, WhatsApp folder: LoadStatusCoroutine). No live data is
// posted then, so no observer hides the spinner: these hide it and keep the adapter as it is.

import free.video.downloader.statussaver.fragment.WhatsappImagesFragment
import kotlinx.coroutines.CoroutineScope

class LoadMediaCoroutine(private val fragment: WhatsappImagesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setProgressVisible(false)
        fragment.adapter?.notifyDataSetChanged()
    }
}

class LoadStatusCoroutine(private val fragment: WhatsappImagesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setProgressVisible(false)
        fragment.adapter?.notifyDataSetChanged()
    }
}
