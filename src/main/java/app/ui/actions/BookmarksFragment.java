/*
 * Shows bookmarks in a RecyclerView through a MultiViewAdapter, with a search input, an
 * empty-state image and an action button. onCreateView looks up the required child views by hand
 * and keeps them in a SearchToolbarBinding. onViewCreated renders the current `items` and attaches
 * the listeners. BookmarkListObserver later refills `items` and calls displayBookmarks again. The
 * binding exists only between onCreateView and onDestroyView, so every use of it checks for null,
 * while the adapter and lists live as long as the fragment.
 */
package app.ui.actions;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.MultiViewAdapter;
import app.binding.SearchToolbarBinding;
import app.callbacks.SearchTextWatcher;
import app.gallery.FragmentActivityProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.navigation.ViewModelFactoryLambda;
import util.CursorColumns;
import app.bookmarks.BookmarkItemCallback;
import androidx.viewbinding.ViewBindings;
import app.dispatch2.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public final class BookmarksFragment extends Fragment {
    public SearchToolbarBinding binding;
    /**
     * Holds header strings and Bookmark objects mixed together in display order. This same
     * instance is passed to the adapter, so it survives view recreation.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Holds the last raw list delivered by the observer, without headers.
     */
    public List bookmarks = new ArrayList();
    public final ArrayList selected = new ArrayList();
    /**
     * Treated as one-based: a value of n scrolls to adapter index n - 1.
     */
    public int scrollTarget;
    public final MultiViewAdapter adapter;
    /**
     * Requested with LazyThreadSafetyMode.NONE, which uses no locking. First access is therefore
     * expected from one thread, as happens with the lifecycle and observer callbacks here.
     */
    public final Object viewModel = CursorColumns.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(13, this, new FragmentActivityProvider(this, 2)));

    public BookmarksFragment() {
        // The adapter starts with an empty list, so getItems() returns a list even before any data
        // arrives.
        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(4);
        multiViewAdapter.setItems(new ArrayList<>());
        adapter = multiViewAdapter;
    }

    /**
     * Replaces the adapter's items and click listener and notifies a full change, even when the
     * view is gone. The listener captures the same list it is given. The RecyclerView is then
     * given a new one-column grid layout, and the method scrolls to `scrollTarget`.
     */
    public final void displayBookmarks(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        BookmarkItemCallback actionClickListener5 = new BookmarkItemCallback(19, this, arrayList);
        MultiViewAdapter multiViewAdapter = this.adapter;
        multiViewAdapter.getClass();
        multiViewAdapter.setItems(arrayList);
        multiViewAdapter.setListener(actionClickListener5);
        multiViewAdapter.notifyDataSetChanged();
        // requireActivity throws if the fragment is not attached to an activity, so this method
        // must not run after detach.
        this.requireActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.requireActivity(), 1);
        // The default lookup gives every item a span of 1, so with one column headers and
        // bookmarks each take a full row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        SearchToolbarBinding searchBinding = this.binding;
        if(searchBinding == null) {
            return;
        }
        RecyclerView recyclerView = searchBinding.list;
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(multiViewAdapter);
        recyclerView.scrollToPosition(this.scrollTarget - 1);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131558537, viewGroup, false);
        // `i` tracks the ID currently being looked up, so the exception below names the first
        // child that is missing.
        int i = 2131362399;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362399);
        if(appCompatImageView != null) {
            i = 2131362428;
            AppCompatImageView appCompatImageView1 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362428);
            if(appCompatImageView1 != null) {
                i = 2131362974;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131362974);
                if(recyclerView != null) {
                    i = 2131363012;
                    TextInputEditText textInputEditText0 = (TextInputEditText)ViewBindings.findChildViewById(view, 2131363012);
                    if(textInputEditText0 != null) {
                        i = 2131363164;
                        MaterialToolbar materialToolbar0 = (MaterialToolbar)ViewBindings.findChildViewById(view, 2131363164);
                        if(materialToolbar0 != null) {
                            this.binding = new SearchToolbarBinding(((ConstraintLayout)view), appCompatImageView, appCompatImageView1, recyclerView, textInputEditText0, materialToolbar0, 0);
                            return (ConstraintLayout)view;
                        }
                    }
                }
            }
        }
        String s = view.getResources().getResourceName(i);
        // A layout without one of the five children fails here, before `binding` is assigned.
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Renders whatever `items` already holds: empty on first creation, or the earlier contents
        // when the view is recreated.
        this.displayBookmarks(this.items);
        SearchToolbarBinding toolbarBinding = this.binding;
        View view1 = null;
        if(toolbarBinding != null) {
            // getChildAt returns null for an index out of range, so a toolbar with fewer than two
            // children just gets no click listener.
            view1 = toolbarBinding.toolbar.getChildAt(1);
        }
        if(view1 != null) {
            view1.setOnClickListener(new ActionClickListener2(this, 0));
        }
        // Posting delays the NavigationRunnable until the view's message queue runs it, after this
        // setup has finished.
        view.post(new NavigationRunnable(this, 0));
        SearchToolbarBinding buttonBinding = this.binding;
        if(buttonBinding != null) {
            buttonBinding.actionButton.setOnClickListener(new ActionClickListener2(this, 1));
        }
        SearchToolbarBinding inputBinding = this.binding;
        if(inputBinding != null) {
            inputBinding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 2));
        }
    }

    @Override
    public void onDestroyView() {
        SearchToolbarBinding listBinding = this.binding;
        if(listBinding != null) {
            // The adapter outlives the view, so it is detached from the RecyclerView before the
            // binding is dropped.
            listBinding.list.setAdapter(null);
        }
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Clears and hides the search input, sets the view model flag, then posts NavigationRunnable
     * mode 1 if the view still exists.
     */
    public final void clearSearch() {
        SearchToolbarBinding inputBinding = this.binding;
        if(inputBinding != null) {
            Editable editable0 = inputBinding.searchInput.getText();
            if(editable0 != null) {
                // Clearing the Editable is a text change, so it also fires the SearchTextWatcher
                // attached in onViewCreated.
                editable0.clear();
            }
        }
        SearchToolbarBinding visibilityBinding = this.binding;
        if(visibilityBinding != null) {
            visibilityBinding.searchInput.setVisibility(View.GONE);
        }
        ((HomeViewModel)((Lazy)this.viewModel).getValue()).setFlag(true);
        View view1 = this.getView();
        if(view1 != null) {
            // getView() is null once the view is destroyed, and then nothing is posted.
            view1.post(new NavigationRunnable(this, 1));
        }
    }
}
