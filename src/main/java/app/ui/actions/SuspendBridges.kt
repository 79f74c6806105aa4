package app.ui.actions

// Suspend forms that the Kotlin files of this folder call for steps written as Java coroutine
// bodies (SuspendLambda classes) or under other names (the repository's refresh methods). Each runs that
// body in the caller's coroutine, so suspension and results pass through unchanged.

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import status.StatusRepository
import free.video.downloader.statussaver.model.VideoDetailsBucket
import java.io.File

@Suppress("UNCHECKED_CAST")
private suspend fun runBody(body: Any): Any? = coroutineScope {
    (body as suspend CoroutineScope.() -> Any?).invoke(this)
}

/** Ends the browser's loading state once the page list has been posted (LoadPagesJob). */
suspend fun cancelPendingWorkContinuation(fragment: BrowserFragment) {
    runBody(CancelPendingWorkContinuation(fragment, null))
}

/** Ends the browser's loading state once the download list has been posted (SaveListJob). */
suspend fun cancelHandlerJob(fragment: BrowserFragment) {
    runBody(CancelHandlerJob(fragment, null))
}

/** The clipboard's text, or null (ClipboardReadCoroutine). */
suspend fun FacebookFragment.clipboardReadCoroutine(activity: Activity): String? =
    runBody(ClipboardReadCoroutine(this, activity, null)) as String?

/** Pastes a Facebook link from the clipboard into the screen's field (PasteLinkCoroutine). */
suspend fun FacebookFragment.pasteLinkCoroutine(queryUrl: String?, activity: Activity) {
    runBody(PasteLinkCoroutine(queryUrl, this, activity, null))
}

/** Shows the measured cache size on the settings screen (TitleTextCoroutine). */
suspend fun SettingsFragment.titleTextCoroutine(totalSize: Ref.LongRef) {
    runBody(TitleTextCoroutine(this, totalSize, null))
}

/** Reloads the WhatsApp status images into the repository's live data. */
suspend fun StatusRepository.loadWhatsappStatuses() {
    refreshImages()
}

/** Reloads the WhatsApp status videos into the repository's live data. */
suspend fun StatusRepository.loadBusinessStatuses() {
    refreshVideos()
}

/** The Content-Length of a HEAD request for the link, or null (FetchContentLengthCoroutine). */
suspend fun fetchContentLength(link: String, client: okhttp3.OkHttpClient): Long? =
    runBody(FetchContentLengthCoroutine(link, client, null)) as Long?

/** Copies a private video back to the gallery and updates its row (SaveVideoToGalleryCoroutine). */
suspend fun saveVideoToGallery(bucket: VideoDetailsBucket, file: File, fragment: PinLockFragment) {
    runBody(SaveVideoToGalleryCoroutine(null, bucket, file, fragment))
}

/** The post (status, video streams, images) read from a tweet's data (TweetToPostJob). */
suspend fun tweetToPost(
    fragment: TwitterLinkFragment,
    query: String,
    tweetModel: free.video.downloader.statussaver.model.twitterGraph.TweetModel?
): free.video.downloader.statussaver.model.twitterGraph.Post =
    runBody(TweetToPostJob(fragment, query, tweetModel, null)) as free.video.downloader.statussaver.model.twitterGraph.Post
