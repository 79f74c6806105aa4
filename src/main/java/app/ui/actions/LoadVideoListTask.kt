/*
 * Publishes the fragment's pending items as a new list through its view model, then calls
 * cancelPendingWorkContinuation on the main dispatcher.
 */
package app.ui.actions

import app.ui.actions.BrowserFragment as WebViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideoListTask(
    private val viewModel: WebViewFragment
) {

    suspend fun run() {
        viewModel.getViewModel().postNewList(viewModel.pendingItems)

        withContext(Dispatchers.Main) {
            cancelPendingWorkContinuation(viewModel)
        }
    }
}
