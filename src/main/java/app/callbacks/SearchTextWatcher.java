/*
 * Text watcher shared by several screens, where the integer mode chosen at construction decides
 * how the target is cast and what a change does; only onTextChanged acts. Mode 0 toggles a
 * dialog's clear icon, and mode 1 refreshes a search view and forwards changed queries to its
 * QueryTextListener. Modes 2 and 4 filter bookmarks or history and then set a search toolbar's
 * buttons from the adapter's item count. Mode 3 hides a setup page title, and any other mode
 * either requests home suggestions or dismisses them.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import app.binding.SearchToolbarBinding;
import app.binding.SetupPageBinding;
import app.binding.CreatorItemBinding;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.search.QueryTextListener;
import app.ui.actions.BookmarksFragment;
import app.ui.actions.BrowserFragmentAction;
import app.ui.actions.DownloadService;
import app.ui.actions.HistoryFragment;
import app.ui.actions.HomeFragment;
import app.ui.actions.UrlInputFragment;

import com.bumptech.glide.c_2;

import free.video.downloader.statussaver.model.Bookmark;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * Stored as Object and cast again on every change. A target of the wrong kind for the mode
     * throws ClassCastException at the first keystroke.
     */
    public final Object target;
    public SearchTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void afterTextChanged(Editable s) {
        int i = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                CreatorItemBinding itemBinding = (CreatorItemBinding) this.target;
                // Null or empty text hides the clear icon with GONE so it takes no space, and any
                // character shows it.
                if (s != null && s.length() != 0) {
                    ((AppCompatImageView) itemBinding.clearIcon).setVisibility(View.VISIBLE);
                } else {
                    ((AppCompatImageView) itemBinding.clearIcon).setVisibility(View.GONE);
                }
                return;
            case 1:
                app.search.SearchViewState searchView = (app.search.SearchViewState) this.target;
                // The current text of searchView.I is first stored into t0, then tested for
                // emptiness, and y receives whether there is text.
                boolean empty = TextUtils.isEmpty(searchView.t0 = searchView.I.getText());
                searchView.y(!empty);
                // 8 is View.GONE and 0 is View.VISIBLE, so P is shown only when r0 is set, k0 is
                // clear and the text is empty, and in that case N is hidden.
                int i = 8;
                if (searchView.r0 && !searchView.k0 && empty) {
                    searchView.N.setVisibility(View.GONE);
                    i = 0;
                }
                searchView.P.setVisibility(i);
                searchView.u();
                searchView.x();
                    if (searchView.g0 != null) {
                        // The listener is called only when the text differs from s0, the text
                        // recorded at the end of the previous change, so identical text does not
                        // rerun the search.
                        if (!TextUtils.equals(s, searchView.s0)) {
                            QueryTextListener queryListener = (QueryTextListener) searchView.g0;
                            QueryTextListener service = queryListener;
                            String textString = s.toString();
                            // Previous results are cleared first. showAllItems then receives false
                            // after a search on non-empty text and true for blank text.
                            service.results.clear();
                            if (textString != null && !textString.isEmpty()) {
                                service.search(textString);
                                service.showAllItems(false);
                            } else {
                                service.showAllItems(true);
                            }
                        }
                    }
                    // s0 is updated even when there is no listener, so the comparison above sees
                    // the last text on the next change.
                    searchView.s0 = s.toString();
                return;
            case 2:
                // String.valueOf turns a null CharSequence into "null", so null text is filtered
                // as a four-letter query rather than treated as empty.
                String bookmarkQuery = String.valueOf(s);
                int bookmarkQueryLength = bookmarkQuery.length();
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.target;
                // An empty query restores the unfiltered items list, and the toolbar state then
                // depends only on whether the adapter ended up holding anything.
                if (bookmarkQueryLength <= 0) {
                    bookmarksFragment.displayBookmarks(bookmarksFragment.items);

                    // With no items at all, the search input and back button are hidden and the
                    // clear button is shown; otherwise the reverse. Each change is skipped while
                    // binding is null.
                    if (((ArrayList) bookmarksFragment.adapter.getItems()).size() == 0) {
                        SearchToolbarBinding inputBinding = bookmarksFragment.binding;
                        if (inputBinding != null) {
                            inputBinding.searchInput.setVisibility(View.GONE);
                        }
                        SearchToolbarBinding clearBinding = bookmarksFragment.binding;
                        if (clearBinding != null) {
                            clearBinding.clearButton.setVisibility(View.VISIBLE);
                        }
                        SearchToolbarBinding backBinding = bookmarksFragment.binding;
                        if (backBinding != null) {
                            backBinding.backButton.setVisibility(View.GONE);
                        }
                    } else {
                        SearchToolbarBinding inputBinding = bookmarksFragment.binding;
                        if (inputBinding != null) {
                            inputBinding.searchInput.setVisibility(View.VISIBLE);
                        }
                        SearchToolbarBinding clearBinding = bookmarksFragment.binding;
                        if (clearBinding != null) {
                            clearBinding.clearButton.setVisibility(View.GONE);
                        }
                        SearchToolbarBinding backBinding = bookmarksFragment.binding;
                        if (backBinding != null) {
                            backBinding.backButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // selected is rebuilt on every change. Each bookmark whose host URL or tab
                    // host name contains the query, ignoring case, is appended, preceded by the
                    // key that c_2.m returns for its timestamp, and a key is added only the first
                    // time it appears.
                    bookmarksFragment.selected.clear();
                    for (Bookmark bookmark : (List<Bookmark>) bookmarksFragment.bookmarks) {
                        if (StringsKt.contains(bookmark.getHostUrl(), bookmarkQuery, true) || StringsKt.contains(bookmark.getTabHostName(), bookmarkQuery, true)) {
                            // Example: bookmarks A and B with the same key k, both matching, give
                            // [k, A, B]. A match is shown under its key only when bookmarks
                            // sharing that key are adjacent in the source list.
                            String dateLabel = c_2.m(bookmark.getTimeStamp());
                            boolean contains = bookmarksFragment.selected.contains(dateLabel);
                            ArrayList<Object> selectedItems = bookmarksFragment.selected;
                            if (!contains) {
                                selectedItems.add(dateLabel);
                            }
                            selectedItems.add(bookmark);
                        }
                    }
                    bookmarksFragment.displayBookmarks(bookmarksFragment.selected);
                    // While filtering, the back button is hidden in both outcomes and the search
                    // input is left as it was. Only the clear button depends on whether anything
                    // matched.
                    if (((ArrayList) bookmarksFragment.adapter.getItems()).size() == 0) {
                        SearchToolbarBinding clearBinding = bookmarksFragment.binding;
                        if (clearBinding != null) {
                            clearBinding.clearButton.setVisibility(View.VISIBLE);
                        }
                        SearchToolbarBinding backBinding = bookmarksFragment.binding;
                        if (backBinding != null) {
                            backBinding.backButton.setVisibility(View.GONE);
                        }
                    } else {
                        SearchToolbarBinding clearBinding = bookmarksFragment.binding;
                        if (clearBinding != null) {
                            clearBinding.clearButton.setVisibility(View.GONE);
                        }
                        SearchToolbarBinding backBinding = bookmarksFragment.binding;
                        if (backBinding != null) {
                            backBinding.backButton.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            case 3:
                UrlInputFragment urlInputFragment = (UrlInputFragment) this.target;
                SetupPageBinding setupPageBinding = urlInputFragment.binding;
                // Any change in the URL input hides the setup page title, and nothing in this
                // watcher shows it again.
                if (setupPageBinding != null) {
                    View titleView = setupPageBinding.titleText;
                    if (titleView != null) {
                        titleView.setVisibility(View.GONE);
                    }
                }
                return;
            case 4:
                String historyQuery = String.valueOf(s);
                int historyQueryLength = historyQuery.length();
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                // Same empty-query handling as for bookmarks, restoring items and toggling input,
                // clear and back, with each view also null-checked.
                if (historyQueryLength <= 0) {
                    historyFragment.showHistoryList(historyFragment.items);

                    if (((ArrayList) historyFragment.historyAdapter.getItems()).size() == 0) {
                        SearchToolbarBinding inputBinding = historyFragment.binding;
                        if (inputBinding != null) {
                            View inputView = inputBinding.searchInput;
                            if (inputView != null) {
                                inputView.setVisibility(View.GONE);
                            }
                        }
                        SearchToolbarBinding clearBinding = historyFragment.binding;
                        if (clearBinding != null) {
                            View clearView = clearBinding.clearButton;
                            if (clearView != null) {
                                clearView.setVisibility(View.VISIBLE);
                            }
                        }
                        SearchToolbarBinding backBinding = historyFragment.binding;
                        if (backBinding != null) {
                            View backView = backBinding.backButton;
                            if (backView != null) {
                                backView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        SearchToolbarBinding inputBinding = historyFragment.binding;
                        if (inputBinding != null) {
                            View inputView = inputBinding.searchInput;
                            if (inputView != null) {
                                inputView.setVisibility(View.VISIBLE);
                            }
                        }
                        SearchToolbarBinding clearBinding = historyFragment.binding;
                        if (clearBinding != null) {
                            View clearView = clearBinding.clearButton;
                            if (clearView != null) {
                                clearView.setVisibility(View.GONE);
                            }
                        }
                        SearchToolbarBinding backBinding = historyFragment.binding;
                        if (backBinding != null) {
                            View backView = backBinding.backButton;
                            if (backView != null) {
                                backView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // searchResults is cleared before filterHistory fills it from allItems when
                    // sectionTitle equals "History", and from filteredItems otherwise. A null
                    // sectionTitle counts as unequal.
                    historyFragment.searchResults.clear();
                    if (!Intrinsics.areEqual(historyFragment.sectionTitle, "History")) {
                        historyFragment.filterHistory(historyQuery, historyFragment.filteredItems);
                    } else {
                        historyFragment.filterHistory(historyQuery, historyFragment.allItems);
                    }
                    // The list shown is searchResults, so the chosen source list itself is never
                    // displayed here.
                    historyFragment.showHistoryList(historyFragment.searchResults);
                    if (((ArrayList) historyFragment.historyAdapter.getItems()).size() == 0) {
                        SearchToolbarBinding clearBinding = historyFragment.binding;
                        if (clearBinding != null) {
                            View clearView = clearBinding.clearButton;
                            if (clearView != null) {
                                clearView.setVisibility(View.VISIBLE);
                            }
                        }
                        SearchToolbarBinding backBinding = historyFragment.binding;
                        if (backBinding != null) {
                            View backView = backBinding.backButton;
                            if (backView != null) {
                                backView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        SearchToolbarBinding clearBinding = historyFragment.binding;
                        if (clearBinding != null) {
                            View clearView = clearBinding.clearButton;
                            if (clearView != null) {
                                clearView.setVisibility(View.GONE);
                            }
                        }
                        SearchToolbarBinding backBinding = historyFragment.binding;
                        if (backBinding != null) {
                            View backView = backBinding.backButton;
                            if (backView != null) {
                                backView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                return;
            default:
                // null text becomes "null" here too, so it takes the fetch branch instead of
                // dismissing.
                if (String.valueOf(s).length() > 0) {

                    HomeFragment homeFragment = (HomeFragment) this.target;
                    homeFragment.isDismissed = false;
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    Context context = homeFragment.requireContext();
                    // The value returned by fetchSuggestions is given the fragment's view
                    // lifecycle owner and an ObserverFunctionWrapper (code 7) wrapping
                    // BrowserFragmentAction (code 23), which is bound to this fragment.
                    viewModel.fetchSuggestions(context, String.valueOf(s)).d(homeFragment.getViewLifecycleOwner(), new ObserverFunctionWrapper(7, new BrowserFragmentAction(homeFragment, 23)));
                } else {
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    // Clearing the text dismisses suggestions and hides the keyboard. getActivity
                    // returns null when the fragment is detached, and the keyboard step is skipped
                    // then.
                    homeFragment.dismissSuggestions();
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        HomeFragment.hideKeyboard(activity);
                    }
                }
                return;
        }
    }
}
