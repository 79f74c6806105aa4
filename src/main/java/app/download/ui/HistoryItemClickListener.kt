package app.download.ui

import android.view.View
import app.ads.SharedState
import app.adapter.MultiViewAdapter
import app.bookmarks.BookmarkItemCallback as DocumentTreeObserver
import app.ui.actions.ActionLambda
import app.ui.actions.HistoryFragment
import free.video.downloader.statussaver.model.History

/**
 * Click listener for history items.
 *
 * Mode 0 (the row) opens the item's host URL; any other mode (the delete icon) deletes the item.
 */
class HistoryItemClickListener(
    private val holder: MultiViewAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> handleHistorySearchClick(holder, position)
            else -> handleOpenFromHistoryClick(holder, position)
        }
    }

    /**
     * Handles clicking on a history item: the home screen opens its page and the list closes.
     */
    private fun handleHistorySearchClick(holder: MultiViewAdapter, position: Int) {
        // The click is counted before any checks, so clicks on stale rows still count.
        SharedState.clickCount++

        val adapter = holder.listener as DocumentTreeObserver?
        adapter?.let { a ->
            val search = a.fragment as HistoryFragment
            // Stored before the bounds check, so an out-of-range position is still recorded.
            search.scrollPosition = position

            val items = a.items as ArrayList<*>
            // A stale or out-of-range position ends the click here.
            if (position < 0 || position >= items.size) return

            // Entries that are not History are ignored.
            val history = items[position] as? History ?: return

            // The home screen opens the page (as ActionLambda's option 2 does)
            search.getViewModel().bookmarkLiveData.value = history.hostUrl
            search.clearSearch()

            // Clear input field if available
            val binding = search.binding
            // With a null binding, clearing and hiding the input are both skipped.
            binding?.searchInput?.text?.clear()

            // Hide search input field
            binding?.searchInput?.visibility = View.GONE
        }
    }

    /**
     * Handles the delete icon of a history item (ActionLambda mode 1, option 5).
     */
    private fun handleOpenFromHistoryClick(holder: MultiViewAdapter, position: Int) {
        SharedState.clickCount++

        val adapter = holder.listener as DocumentTreeObserver?
        adapter?.let { a ->
            val items = a.items as ArrayList<*>
            val id = position

            val search = a.fragment as HistoryFragment
            val activity = search.activity ?: return

            // A fragment without an activity, not added, or detached ignores the click.
            if (!search.isAdded || search.isDetached) return

            try {
                if (activity.isFinishing || activity.isDestroyed) return

                // Unlike search mode, the position is stored only after the lifecycle checks pass.
                search.scrollPosition = id

                // Out-of-range positions do nothing, but the scroll position is already stored.
                if (id >= 0 && id < items.size) {
                    val history = items[id] as? History ?: return
                    ActionLambda(id, 1, search, history, activity).invoke(5)
                }
            } catch (e: Exception) {
                // Any exception is printed, and the click has no further effect.
                e.printStackTrace()
            }
        }
    }
}
