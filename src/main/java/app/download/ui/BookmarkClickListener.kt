/*
 * Handles clicks on bookmark rows, with the constructor's mode choosing the action. Both paths add
 * to SharedState.clickCount, reach the fragment and the item list through the owner adapter's
 * BookmarkItemCallback, and store the clicked row as the fragment's scroll target. Mode 0 sends
 * the bookmark's host URL to the HomeViewModel's LiveData and closes the search box. Any other
 * mode passes that URL to a UrlUpdater run through TaskExecutor.
 */
package app.download.ui

import android.view.View
import app.adapter.MultiViewAdapter as ListItemAdapter
import app.ads.SharedState
import app.bookmarks.BookmarkItemCallback
import status.UrlUpdater
import app.dispatch2.HomeViewModel
import app.tasks.TaskExecutor
import app.ui.actions.BookmarksFragment
import free.video.downloader.statussaver.model.Bookmark

class BookmarkClickListener(private val owner: ListItemAdapter, private val adapter: ActionViewHolder, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                SharedState.clickCount++
                val dispatch = owner.listener as BookmarkItemCallback?
                if (dispatch != null) {
                    // The position is read when the click happens, so it reflects where the row
                    // sits in the adapter now, not where it was first bound.
                    val pos = adapter.bindingAdapterPosition
                    val fragment = dispatch.fragment as BookmarksFragment
                    fragment.scrollTarget = pos
                    val items = dispatch.items as ArrayList<*>
                    // Only Bookmark entries trigger the action; for any other item type, the click
                    // only changes the count and the scroll target.
                    if (items[pos] is Bookmark) {
                        val bookmark = items[pos] as Bookmark
                        // The fragment keeps its view model as a Lazy, and reading value creates
                        // the HomeViewModel on first use.
                        val viewModel = (fragment.viewModel as Lazy<*>).value as HomeViewModel
                        viewModel.bookmarkLiveData.setValue(bookmark.hostUrl)
                        // The search is reset and its input cleared and hidden, so the list stops
                        // being filtered once a bookmark is picked.
                        fragment.clearSearch()
                        fragment.binding?.searchInput?.text?.clear()
                        fragment.binding?.searchInput?.visibility = View.GONE
                    }
                }
                return
            }
            else -> {
                SharedState.clickCount++
                val dispatch = owner.listener as BookmarkItemCallback?
                if (dispatch != null) {
                    val pos = adapter.bindingAdapterPosition
                    val card = adapter.actionView.card
                    val fragment = dispatch.fragment as BookmarksFragment
                    fragment.scrollTarget = pos
                    val items = dispatch.items as ArrayList<*>
                    if (items[pos] is Bookmark) {
                        val bookmark = items[pos] as Bookmark
                        val repository = ((fragment.viewModel as Lazy<*>).value as HomeViewModel).repository
                        TaskExecutor.execute(repository, UrlUpdater(repository, bookmark.hostUrl, 1))
                    }
                }
                return
            }
        }
    }
}
