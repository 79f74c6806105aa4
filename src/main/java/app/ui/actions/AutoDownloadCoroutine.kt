package app.ui.actions

// The coroutine MainFragmentAction (default kind) launches for the video list of a shared Facebook
// link: PostVideoCoroutine queues each video's download on the main screen's view, one every
// delayRef milliseconds, with the Wi-Fi-only setting, the network type and the shared
// "dialog shown" flag.

import android.view.View
import free.video.downloader.statussaver.fragment.MainFragment
import free.video.downloader.statussaver.model.GeneralVideoInfo
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class AutoDownloadCoroutine(
    private val items: List<GeneralVideoInfo>,
    private val view: View,
    private val delayRef: Ref.LongRef,
    private val fragment: MainFragment,
    private val wifiOnly: Boolean?,
    private val networkType: String,
    private val dialogShown: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PostVideoCoroutine(items, view, delayRef, fragment, wifiOnly, networkType, dialogShown).run()
    }
}
