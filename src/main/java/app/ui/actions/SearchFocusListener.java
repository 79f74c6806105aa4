package app.ui.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Focus listener of a screen's search field, chosen by kind: 5 marks HomeFragment's query as
 * being edited (BrowserFragmentAction 1 clears the mark), 3 marks PrivateMediaFragment's search
 * as open (its onBackPressed closes it first), 6 marks DownloadService's search for collapsing on back. Losing focus leaves the marks to those owners.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final Fragment fragment;
    public final int kind;

    public SearchFocusListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        switch (this.kind) {
            case 3:
                ((PrivateMediaFragment) this.fragment).isSearchOpen = true;
                return;
            case 6:
                // DownloadService: a back press with a query first only collapses the search.
                ((DownloadService) this.fragment).setPendingSearchClear(true);
                return;
            default:
                HomeFragment.isEditingQuery = true;
                return;
        }
    }
}
