/*
 * Posts the fragment's pendingItems to the view model's downloadsLiveData through postResult, then
 * runs HideControlsJob on the main dispatcher.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveListCoroutine(
    private val fragment: BrowserFragment
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        viewModel.postResult(fragment.pendingItems, viewModel.downloadsLiveData)
        withContext(Dispatchers.Main) {
            (HideControlsJob(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
