package app.ui.actions

// The steps that FacebookFragment hands to launch/withContext as blocks, and the callback of its
// story loader. Each block takes the trailing continuation argument of the compiled form the
// fragment calls (always null there) and runs in the caller's coroutine.

import android.app.Activity
import android.view.View
import androidx.work.e_2
import app.ads.AppUtils
import app.loader.ProgressLoader
import free.video.downloader.statussaver.model.fbDownloader.ModelFacebookStory
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/** On resume: a Facebook link on the clipboard (or in the launching intent) is pasted and submitted. */
class ClipboardCheckTask(
    private val fragment: FacebookFragment,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.runActivityDownloadFlow(activity)
    }
}

/** The submit button's work: reads the links of the typed post and offers them for download. */
class SubmitUrlAction(
    private val fragment: FacebookFragment,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.downloadFacebook(url)
    }
}

/** The size of the file at a link as text ("12.5 MB"), from its Content-Length ("0 B" if unknown). */
class FileSizeTask(
    private val link: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String =
        AppUtils.formatFileSize(AppUtils.getContentLengthOrDefault(URL(link)))
}

/** Puts the page source of a link into the holder (SourceCodeFetcher, through the fragment's downloadHelper). */
class PageSourceTask(
    private val pageSource: Ref.ObjectRef<String>,
    private val fragment: FacebookFragment,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (SourceCodeFetcher(pageSource, fragment, url, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
}

/**
 * Answers of the fragment's story loader: a new tray reloads the story-owner row from the store
 * (androidx.work.e_2 kind 26); one person's stories go to the fragment's onComplete through EventBus.
 */
class ProgressLoaderCallback(private val fragment: FacebookFragment) : ProgressLoader.Callback {
    override fun onTrayLoaded(owners: List<ModelFacebookStory>) {
        e_2(DownloadProgressListener(fragment), 26).run()
    }

    override fun onStoriesLoaded(stories: ArrayList<ModelStoryRes>) {
        fragment.binding?.progressIndicator?.visibility = View.GONE
        EventBus.getDefault().post(stories)
    }
}
