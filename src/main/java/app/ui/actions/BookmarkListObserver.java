/*
 * Turns three kinds of callbacks from BookmarksFragment into actions, chosen by `type`. Type 0
 * takes a LiveData of bookmarks and subscribes a type-2 instance to it for the fragment's view
 * lifecycle. Type 1 runs a MissingVideoPruner task on the view model's StatusRepository when it
 * receives true. Any other type takes the delivered bookmark list and rebuilds the fragment's
 * shared `items` list with a date-header string ahead of each new date group. It then hands
 * `items` to displayBookmarks and switches the search input, empty image and action button
 * according to whether anything is shown.
 */
package app.ui.actions;

import android.view.View;

import androidx.lifecycle.LiveData;

import free.video.downloader.statussaver.model.Bookmark;

import app.binding.SearchToolbarBinding;
import com.bumptech.glide.c_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import app.dispatch2.ObserverFunctionWrapper;
import status.MissingVideoPruner;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import app.dispatch2.HomeViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * `type` picks the branch in invoke: 0 subscribes, 1 prunes, and every other value renders a list.
 * `fragment` supplies the view model, the item list and the binding for all branches.
 */
public final class BookmarkListObserver implements Function1 {
    public final int type;
    public final BookmarksFragment fragment;

    public BookmarkListObserver(BookmarksFragment bookmarksFragment, int type) {
        this.type = type;
        this.fragment = bookmarksFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                LiveData liveData = (LiveData) obj;
                Intrinsics.checkNotNullParameter(liveData, "list");

                BookmarksFragment bookmarksFragment = this.fragment;
                // Observing with the view lifecycle owner removes the observer when the fragment's
                // view is destroyed, so list updates never reach a view that is gone. The inner
                // instance uses type 2, so each emitted list goes to the default branch.
                liveData.observe(bookmarksFragment.getViewLifecycleOwner(), new ObserverFunctionWrapper(10, new BookmarkListObserver(bookmarksFragment, 2)));
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    // `viewModel` is a Lazy, so this read creates the HomeViewModel on first use
                    // and reuses it afterwards.
                    StatusRepository statusRepository = ((HomeViewModel) ((Lazy) this.fragment.viewModel).getValue()).repository;
                    // getClass() on a null reference throws, so this line stops with an exception
                    // before any task is submitted if the repository is missing.
                    statusRepository.getClass();
                    TaskExecutor.execute(statusRepository, new MissingVideoPruner(statusRepository, 3));
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                BookmarksFragment bookmarksFragment2 = this.fragment;
                bookmarksFragment2.bookmarks = list;
                // `items` is the same ArrayList the adapter already holds, so it is cleared and
                // refilled in place instead of being replaced.
                ArrayList arrayList = bookmarksFragment2.items;
                arrayList.clear();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Bookmark bookmark = (Bookmark) it.next();
                    // The header key comes from the bookmark's timestamp, and contains() searches
                    // the whole list. A key is therefore added only once, even if equal keys are
                    // not next to each other. For keys A, A, B the result is [A, b1, b2, B, b3].
                    // With keys A, B, A, the third bookmark is appended under B.
                    String datesSuffix = c_2.m(bookmark.getTimeStamp());
                    if (!arrayList.contains(datesSuffix)) {
                        arrayList.add(datesSuffix);
                    }
                    arrayList.add(bookmark);
                }
                bookmarksFragment2.displayBookmarks(arrayList);
                // Every bookmark adds at least itself, so the adapter is empty only when the
                // delivered list was empty. Each view update checks the binding because it is null
                // after onDestroyView.
                if (((ArrayList) bookmarksFragment2.adapter.getItems()).size() == 0) {
                    SearchToolbarBinding binding = bookmarksFragment2.binding;
                    if (binding != null) {
                        binding.searchInput.setVisibility(View.GONE);
                    }
                    SearchToolbarBinding binding2 = bookmarksFragment2.binding;
                    if (binding2 != null) {
                        binding2.emptyImage.setVisibility(View.VISIBLE);
                    }
                    SearchToolbarBinding binding3 = bookmarksFragment2.binding;
                    if (binding3 != null) {
                        binding3.actionButton.setVisibility(View.GONE);
                    }
                } else {
                    SearchToolbarBinding binding4 = bookmarksFragment2.binding;
                    if (binding4 != null) {
                        binding4.searchInput.setVisibility(View.VISIBLE);
                    }
                    SearchToolbarBinding binding5 = bookmarksFragment2.binding;
                    if (binding5 != null) {
                        binding5.emptyImage.setVisibility(View.GONE);
                    }
                    SearchToolbarBinding binding6 = bookmarksFragment2.binding;
                    if (binding6 != null) {
                        binding6.actionButton.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
