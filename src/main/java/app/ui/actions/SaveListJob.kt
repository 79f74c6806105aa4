/*
 * Posts the pending items into the view model's downloads live data, then runs cancelHandlerJob on
 * the main dispatcher.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveList(fragment: BrowserFragment) {
    val viewModel = fragment.viewModel
    val newItems = fragment.pendingItems
    viewModel.postResult(newItems, viewModel.downloadsLiveData)
    withContext(Dispatchers.Main) {
        cancelHandlerJob(fragment)
    }
}
