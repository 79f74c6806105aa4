package app.search

import androidx.appcompat.widget.SearchView
import app.ui.actions.DownloadService

/**
 * The search field of the private downloads list (DownloadService, kind 5): every change of the
 * query, and its submission, filters the list by name (and by the chosen site) at once.
 */
class SearchQueryListener(
    private val host: DownloadService,
    private val kind: Int
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        host.filterItems(query ?: "")
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        host.filterItems(newText ?: "")
        return true
    }
}
