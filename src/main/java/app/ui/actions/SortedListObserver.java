/*
 * Observer that refreshes the DownloadService download list when a new list arrives. A non-empty
 * list received while an activity is attached replaces allItems. Then a non-empty search query
 * hands the display to filterItems(); otherwise the adapter shows allItems and
 * SharedState.shareList points to it. An empty list, or one arriving with no activity, clears
 * allItems, gives the adapter the incoming list and switches on the empty state.
 */
package app.ui.actions;

import androidx.appcompat.widget.SearchView;

import app.ads.SharedState;
import app.binding.SearchBinding;
import app.download.ui.VideoDetailsAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SortedListObserver implements androidx.lifecycle.Observer {
    public final DownloadService fragment;

    public SortedListObserver(DownloadService downloadService) {
        this.fragment = downloadService;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A null list is ignored, leaving the adapter and the shared list as they were.
        if (list != null) {
            DownloadService downloadService = this.fragment;
            VideoDetailsAdapter videoDetailsAdapter = downloadService.getVideoAdapter();
            if (!list.isEmpty() && downloadService.getActivity() != null) {
                downloadService.getAllItems().clear();
                downloadService.getAllItems().addAll(list);
                ArrayList arrayList = downloadService.getFilteredList();
                String string = downloadService.getPreferences().getValue().prefs.getString("sorting_site", "");
                // With a site filter saved or not, a non-empty query in the search view clears
                // filteredList and re-filters the new items, returning before the adapter is given
                // allItems.
                if (!Intrinsics.areEqual(string, "All") && string != null && string.length() != 0) {
                    SearchBinding searchBinding = downloadService.getBinding();
                    CharSequence query = searchBinding != null ? ((SearchView) searchBinding.searchView).getQuery() : null;
                    String searchText = query != null ? query.toString() : null;
                    if (searchText != null && searchText.length() != 0) {
                        arrayList.clear();
                        downloadService.filterItems(searchText);
                        return;
                    }
                } else {
                    SearchBinding searchBinding2 = downloadService.getBinding();
                    CharSequence query2 = searchBinding2 != null ? ((SearchView) searchBinding2.searchView).getQuery() : null;
                    String searchText2 = query2 != null ? query2.toString() : null;
                    if (searchText2 != null && searchText2.length() != 0) {
                        arrayList.clear();
                        downloadService.filterItems(searchText2);
                        return;
                    }
                }
                videoDetailsAdapter.setItems(downloadService.getAllItems(), downloadService);
                SharedState.shareList = downloadService.getAllItems();
                return;
            }
            // Also reached for a non-empty list when the fragment has no activity, which still
            // shows the empty state.
            downloadService.getAllItems().clear();
            videoDetailsAdapter.setItems(list, downloadService);
            SharedState.shareList = list;
            downloadService.setEmptyState(true);
        }
    }
}
