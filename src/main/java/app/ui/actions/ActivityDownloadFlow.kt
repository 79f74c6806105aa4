/*
 * Reads the clipboard on the IO dispatcher, then passes that result to pasteLinkCoroutine on the
 * main thread.
 */
package app.ui.actions

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FacebookFragment.runActivityDownloadFlow(activity: Activity) {
    val result = withContext(Dispatchers.IO) {
        clipboardReadCoroutine(activity)
    }
    withContext(Dispatchers.Main) {
        pasteLinkCoroutine(result, activity)
    }
}
