package app.ui.actions

// The last step of CallbackDispatcher 23 for a link that is none of the home screen's fixed pages, launched once a
// network is known to be there: the link opens in a browser page over the home screen (the "title" argument of
// BrowserFragment is the address it loads), on the back stack so that Back closes it. activityRef gets the host when it is a MainActivity.

import app.ads.AppUtils
import free.video.downloader.statussaver.activity.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class OpenTagCoroutine(
    private val home: HomeFragment,
    private val url: String,
    private val activityRef: Ref.ObjectRef<MainActivity?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = home.activity ?: return
        if (activity is MainActivity) activityRef.element = activity
        AppUtils.openWebFragment(activity, home.binding?.secondaryButton, BrowserFragment(), true, url, "loadWebView")
    }
}
