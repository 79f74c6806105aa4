/*
 * Fragment that shows a searchable list in a RecyclerView under a toolbar holding a back button, a
 * clear button and a search field. onCreateView builds the SearchToolbarBinding. onViewCreated
 * turns the "url" argument into sectionTitle, then observes either repository LiveData or the view
 * model's captionsLiveData, and a HistoryListCallback receives each list. showHistoryList puts a
 * list into the single MultiViewAdapter, and updateEmptyState switches the toolbar controls
 * depending on whether that adapter is empty. The HomeViewModel is built lazily on the first
 * getViewModel call and is shared by the observers, clearHistory and clearSearch.
 */
package app.ui.actions;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import free.video.downloader.statussaver.model.History;

import app.adapter.MultiViewAdapter;
import app.binding.SearchToolbarBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.navigation.ViewModelFactoryLambda;
import kotlin.LazyKt;
import app.gallery.FragmentActivityProvider;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import kotlin.text.StringsKt;
import app.dispatch2.ActionInvoker;
import app.dispatch2.ObserverFunctionWrapper;
import app.dispatch2.HomeViewModel;
import app.bookmarks.BookmarkItemCallback;
import androidx.viewbinding.ViewBindings;
import app.callbacks.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFragment extends Fragment {
    /**
     * Lazy holder for the HomeViewModel, created on the first getViewModel call;
     * LazyThreadSafetyMode.NONE means there is no locking, so it must only be read from one
     * thread.
     */
    public final Object viewModel$delegate;
    /**
     * Null until onCreateView assigns it; every use in this class checks for null first, so calls
     * made before the view exists do nothing to the UI.
     */
    public SearchToolbarBinding binding;
    public final ArrayList<Object> items;
    public List<History> allItems;
    public List<Object> filteredItems;
    /**
     * Filled by filterHistory: a key string is followed by the matching History entries, and each
     * key is added only once; earlier results stay because nothing here clears the list.
     */
    public final ArrayList<Object> searchResults;
    public final MultiViewAdapter historyAdapter;
    /**
     * Position counted from 1 and used by showHistoryList: 0 means no scroll, and n scrolls to
     * adapter index n-1; it starts at 1, so the first list opens at index 0.
     */
    public int scrollPosition;
    /**
     * Stays "History" unless the "url" argument gives another value; onViewCreated uses it to
     * choose which data source to observe.
     */
    public String sectionTitle;
    public int sortOrder;

    public HistoryFragment() {
        // The adapter and its empty list exist before any view does, so updateEmptyState and
        // clearHistory can read the item list at any time.
        MultiViewAdapter adapter = new MultiViewAdapter(6);
        adapter.setItems(new ArrayList<>());
        this.historyAdapter = adapter;
        this.items = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.searchResults = new ArrayList<>();
        this.sectionTitle = "History";
        this.scrollPosition = 1;
        FragmentActivityProvider ownerProducer = new FragmentActivityProvider(this, 6);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(18, this, ownerProducer));
    }

    /**
     * Appends each History whose host URL or tab host name contains the query, compared
     * case-sensitively, to searchResults. The entry's key string goes in first if it is not there
     * yet. Grouping follows input order: with A(k1), B(k2), C(k1) the result is [k1, A, k2, B, C],
     * so C ends up after k2's entry.
     */
    public final void filterHistory(String query, List list) {
        for (History history : (List<History>) list) {
            List<Object> items;
            // An entry is skipped only when neither of the two fields contains the query.
            if (!StringsKt.contains(history.getHostUrl(), query, false)) {
                if (!StringsKt.contains(history.getTabHostName(), query, false)) continue;
            }
            String str = com.bumptech.glide.c_2.m(history.getTimeStamp());
            ArrayList<Object> arrayList = this.searchResults;
            // contains scans the whole results list, so each check costs time in proportion to how
            // many results are already stored.
            if (!arrayList.contains(str)) {
                items = this.searchResults;
                items.add(str);
                items.add(history);
                continue;
            } else {
                items = this.searchResults;
                items.add(history);
                continue;
            }
        }
    }

    /**
     * With an empty adapter list this hides the search field and back button and shows the clear
     * button; otherwise it does the reverse. The cast requires the adapter's items to be an
     * ArrayList, which is what every setItems call in this class passes.
     */
    public final void updateEmptyState() {
        if (((ArrayList) this.historyAdapter.getItems()).size() == 0) {
            SearchToolbarBinding viewBinding = this.binding;
            if (viewBinding != null) {
                View searchInput = viewBinding.searchInput;
                if (searchInput != null) {
                    searchInput.setVisibility(View.GONE);
                }
            }
            SearchToolbarBinding viewBinding2 = this.binding;
            if (viewBinding2 != null) {
                View clearButton = viewBinding2.clearButton;
                if (clearButton != null) {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
            SearchToolbarBinding viewBinding3 = this.binding;
            if (viewBinding3 != null) {
                View backButton = viewBinding3.backButton;
                if (backButton != null) {
                    backButton.setVisibility(View.GONE);
                }
            }
        } else {
            SearchToolbarBinding viewBinding = this.binding;
            if (viewBinding != null) {
                View searchInput = viewBinding.searchInput;
                if (searchInput != null) {
                    searchInput.setVisibility(View.VISIBLE);
                }
            }
            SearchToolbarBinding viewBinding2 = this.binding;
            if (viewBinding2 != null) {
                View clearButton = viewBinding2.clearButton;
                if (clearButton != null) {
                    clearButton.setVisibility(View.GONE);
                }
            }
            SearchToolbarBinding viewBinding3 = this.binding;
            if (viewBinding3 != null) {
                View backButton = viewBinding3.backButton;
                if (backButton != null) {
                    backButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the root must be a ConstraintLayout for the
        // cast below to work.
        View view = inflater.inflate(2131558546, container, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = 2131362399;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362399);
        // Each required child is looked up in turn. missingId is moved forward before each lookup,
        // so when a view is absent the exception names exactly that view.
        if (backButton != null) {
            missingId = 2131362432;
            AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362432);
            if (clearButton != null) {
                missingId = 2131362977;
                RecyclerView suggestionList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362977);
                if (suggestionList != null) {
                    missingId = 2131363013;
                    TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131363013);
                    if (searchInput != null) {
                        missingId = 2131363165;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363165);
                        if (toolbar != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new SearchToolbarBinding(root, backButton, clearButton, suggestionList,
                                    searchInput, toolbar, 1);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; it fails at once with the resource name
        // instead of leaving binding null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View element = null;
        String title;
        // The title falls back to "History" when arguments are absent, empty, or have no "url"
        // string; otherwise the "url" value becomes the section title.
        if (getArguments() != null) {
            BaseBundle arguments = getArguments();
            BaseBundle arguments2;
            if (arguments != null && arguments.isEmpty() || (arguments2 = getArguments()) == null
                    || (title = arguments2.getString("url")) == null) {
                title = "History";
            }
        } else {
            title = "History";
        }
        this.sectionTitle = title;
        SearchToolbarBinding element2 = binding;
        if (element2 != null) {
            // Uses the toolbar's second child as the tappable control; getChildAt returns null
            // when the toolbar has fewer children, and the check below handles that case.
            element = element2.toolbar.getChildAt(1);
        }
        if (element != null) {
            element.setOnClickListener(new FragmentClickListener(this, 0));
        }
        // The "History" section loads its lists through the repository on TaskExecutor. Any other
        // title observes captionsLiveData with a kind 0 callback, bound to the view lifecycle so
        // the observer is removed when the view is destroyed.
        if (Intrinsics.areEqual(this.sectionTitle, "History")) {
            SearchToolbarBinding element3 = binding;
            if (element3 != null) {
                element3.toolbar.setTitle(getString(2132017456));
            }
            HomeViewModel element4 = getViewModel();
            HistoryListCallback action = new HistoryListCallback(this, 2);
            StatusRepository element5 = element4.repository;
            // ActionInvoker 11 hands over the LiveData of the visited pages: each list it holds goes to
            // the callback, as the other section's lists do below.
            TaskExecutor.execute(element5, new ActionInvoker(11, element5, (kotlin.jvm.functions.Function1<Object, Object>) pages -> {
                ((androidx.lifecycle.LiveData) pages).observe(getViewLifecycleOwner(), new ObserverFunctionWrapper(6, action));
                return kotlin.Unit.INSTANCE;
            }));
        } else {
            SearchToolbarBinding element6 = binding;
            if (element6 != null) {
                element6.toolbar.setTitle(getString(2132017577));
            }
            androidx.lifecycle.LiveData element7 = getViewModel().captionsLiveData;
            LifecycleOwner element8 = getViewLifecycleOwner();
            HistoryListCallback listCallback = new HistoryListCallback(this, 0);
            element7.observe(element8, new ObserverFunctionWrapper(6, listCallback));
        }
        // The back button and the search watcher are wired after the data source is chosen, and
        // the same wiring applies to both sections.
        SearchToolbarBinding element9 = binding;
        if (element9 != null) {
            element9.backButton.setOnClickListener(new FragmentClickListener(this, 1));
        }
        SearchToolbarBinding element10 = binding;
        if (element10 != null) {
            element10.searchInput.addTextChangedListener(new SearchTextWatcher(this, 4));
        }
    }

    /**
     * Replaces the adapter data with a new empty list and redraws it. It then posts TRUE to
     * bannerLiveData (postValue also works off the main thread). Last, updateEmptyState switches
     * the toolbar to its empty layout.
     */
    public final void clearHistory() {
        ArrayList<Object> arrayList = new ArrayList<>();
        MultiViewAdapter adapter = this.historyAdapter;
        adapter.setItems(arrayList);
        adapter.notifyDataSetChanged();
        getViewModel().bannerLiveData.postValue(Boolean.TRUE);
        updateEmptyState();
    }

    /**
     * The first call builds the view model through the lazy delegate; later calls return the same
     * instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) ((Lazy) this.viewModel$delegate).getValue();
    }

    /**
     * The same list is handed to BookmarkItemCallback 19 and used as the adapter data, so the
     * listener and the rows refer to one object. A new layout manager is attached on every call,
     * and exceptions are printed rather than thrown.
     */
    public final void showHistoryList(ArrayList list) {
        MultiViewAdapter adapter = this.historyAdapter;
        try {
            adapter.setListener(new BookmarkItemCallback(19, this, list));
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            getActivity();
            // A GridLayoutManager with a span count of 1 lays items out as a single vertical
            // column.
            LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            int position = this.scrollPosition;
            // For example, a scrollPosition of 5 scrolls to index 4, while 0 leaves the list at
            // its top.
            if (position != 0) {
                layoutManager.scrollToPosition(position - 1);
            }
            SearchToolbarBinding element = binding;
            if (element != null) {
                element.suggestionList.setLayoutManager(layoutManager);
            }
            SearchToolbarBinding element2 = binding;
            if (element2 != null) {
                element2.suggestionList.setAdapter(adapter);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Empties and hides the search field and sets the view model flag to true. The posted runnable
     * runs later on the UI thread, and it is posted only if the fragment still has a view at the
     * time of the call.
     */
    public final void clearSearch() {
        SearchToolbarBinding element = binding;
        if (element != null) {
            Editable text = element.searchInput.getText();
            if (text != null) {
                text.clear();
            }
        }
        SearchToolbarBinding element2 = binding;
        if (element2 != null) {
            element2.searchInput.setVisibility(View.GONE);
        }
        getViewModel().setFlag(true);
        View view = getView();
        if (view != null) {
            view.post(new androidx.work.e_2(this, 19));
        }
    }
}
