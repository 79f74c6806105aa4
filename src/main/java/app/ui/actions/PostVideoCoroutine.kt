package app.ui.actions

import android.view.View
import app.ui.runnables.PostRunnable
import free.video.downloader.statussaver.fragment.MainFragment
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class PostVideoCoroutine(
    private val items: List<GeneralVideoInfo>,
    private val view: View,
    private val delayRef: Ref.LongRef,
    private val fragment: MainFragment,
    private val batch: Boolean?,
    private val network: String,
    private val ref: Any?
) {
    suspend fun run() {
        for (item in items) {
            // view.post queues each runnable on the UI thread, so the items run in list order.
            // Each one is spaced by the delay below.
            view.post(PostRunnable(fragment, batch, network, item, ref, 3))
            // The delay is read on every pass, so changes made by the caller take effect
            delay(delayRef.element)
        }
    }
}
