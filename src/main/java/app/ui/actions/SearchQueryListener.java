/*
 * Filters the private media fragment's video list as the search text changes, and drops focus from
 * the search view on submit. Each change either restores fragment.items or rebuilds
 * fragment.pendingItems from case-insensitive name matches. The result goes to setDetailsList, and
 * the empty layout is toggled to match. Both callbacks return false.
 */
package app.ui.actions;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import app.binding.SearchBinding;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final PrivateMediaFragment host;

    public SearchQueryListener(PrivateMediaFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        boolean isEmpty = true;
        if (newText != null && newText.length() != 0)
            isEmpty = false;
        PrivateMediaFragment fragment = this.host;
        // Empty or null text restores the full list. The empty layout is hidden only when at
        // least one video exists; otherwise its visibility is left as it was.
        if (isEmpty) {
            fragment.setDetailsList(fragment.items);
            if (fragment.items.size() > 0) {
                SearchBinding searchBinding = fragment.binding;
                if (searchBinding != null) {
                    ((RelativeLayout) searchBinding.emptyLayout).setVisibility(View.GONE);
                    return false;
                }
                return false;
            }
            return false;
        }
        // The filter branch clears and refills pendingItems in place, so setDetailsList gets the
        // same list object each time. The items list itself is never modified.
        fragment.pendingItems.clear();
        Iterable videos = fragment.items;
        ArrayList matches = new ArrayList();
        Iterator iterator = videos.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Object obj = next;
            String videoName = ((VideoDetailsBucket) obj).getVideoName();
            Intrinsics.checkNotNull(newText);
            // This is a case-insensitive substring test, so the query "cat" matches "My Cat.mp4".
            // checkNotNull cannot fail here, because null and empty text returned earlier.
            if (StringsKt.contains(videoName, newText, true))
                matches.add(next);
        }
        fragment.pendingItems.addAll(matches);
        fragment.setDetailsList(fragment.pendingItems);
        // Unlike the empty-query branch, this branch shows the empty layout when nothing matches
        // and hides it otherwise.
        if (fragment.pendingItems.isEmpty()) {
            SearchBinding binding = fragment.binding;
            if (binding != null) {
                ((RelativeLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
            }
        } else {
            SearchBinding binding2 = fragment.binding;
            if (binding2 != null) {
                ((RelativeLayout) binding2.emptyLayout).setVisibility(View.GONE);
            }
        }
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Submitting only clears focus from the search view. Filtering has already been done in
        // onQueryTextChange.
        SearchBinding searchBinding = this.host.binding;
        if (searchBinding != null) {
            SearchView searchView = (SearchView) searchBinding.searchView;
            if (searchView != null) {
                searchView.clearFocus();
            }
        }
        return false;
    }
}
