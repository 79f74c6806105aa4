/*
 * Converts a tweet to a post on the IO dispatcher, then shows a dialog on the UI thread. Mode 0 is
 * used when the post has status 0 and video streams; otherwise mode 1 is used when the type is 0,
 * 1, 2 or 5 and there are images.
 */
package app.ui.actions

import android.app.Activity
import free.video.downloader.statussaver.xTwitter.api.TweetDetailRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPost(fragment: TwitterLinkFragment, query: String?, request: TweetDetailRequest, activity: Activity) {
    // A null query is passed on as an empty string.
    val safeQuery = query ?: ""
    val tweetModel = request.tweetModel

    val post = withContext(Dispatchers.IO) {
        tweetToPost(fragment, safeQuery, tweetModel)
    }

    if (post.status == 0 && post.videoStreams.size != 0) {
        fragment.requireActivity().runOnUiThread(
                ShowPostDialogTask(fragment, post, activity, 0)
        )
    } else {
        val allowedTypes = listOf(2, 0, 1, 5)
        if (allowedTypes.contains(post.type) && !post.imageList.isEmpty()) {
            fragment.requireActivity().runOnUiThread(
                    ShowPostDialogTask(fragment, post, activity, 1)
            )
        }
    }
}
