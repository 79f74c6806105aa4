package app.search;

import java.util.ArrayList;

import app.ui.actions.DownloadService;

/**
 * The query listener that SearchTextWatcher kind 1 hands the private downloads' search text to:
 * results holds the matches of the last search, search(text) filters the owner's list by the text
 * and showAllItems(true) shows the whole list again (an empty query).
 */
public final class QueryTextListener {
    public final DownloadService owner;
    public final ArrayList<Object> results = new ArrayList<>();

    public QueryTextListener(DownloadService owner) {
        this.owner = owner;
    }

    public final void search(String text) {
        this.owner.filterItems(text);
        this.results.clear();
        this.results.addAll(this.owner.getFilteredList());
    }

    public final void showAllItems(boolean show) {
        if (show) {
            this.owner.filterItems("");
        }
    }
}
