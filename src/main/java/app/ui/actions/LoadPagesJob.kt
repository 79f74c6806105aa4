/*
 * Posts the fragment's pending items to the view model, then calls cancelPendingWorkContinuation
 * on the main dispatcher.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPages(fragment: BrowserFragment) {
    fragment.viewModel.postNewList(fragment.pendingItems)
    withContext(Dispatchers.Main) {
        cancelPendingWorkContinuation(fragment)
    }
}
