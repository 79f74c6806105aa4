package app.ui.actions

// Run on IO by PinLockFragment when a private video or image it was asked to open is no longer on
// disk: the item's rows (by id and by name) are removed, so the list stops showing it.

import free.video.downloader.statussaver.model.VideoDetailsBucket
import kotlinx.coroutines.CoroutineScope

class MissingVideoCleanup(
    private val fragment: PinLockFragment,
    private val details: VideoDetailsBucket
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().repository.deleteVideo(details.id, details.videoName)
    }
}

class MissingImageCleanup(
    private val fragment: PinLockFragment,
    private val details: VideoDetailsBucket
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().repository.deleteVideo(details.id, details.videoName)
    }
}
