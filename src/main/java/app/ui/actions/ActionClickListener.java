/*
 * Handles clicks for a PrivateMediaFragment, choosing behaviour by the mode fixed at construction.
 * Mode 0 bumps the shared click counter and goes back. Mode 1 toggles select-all over the
 * fragment's items and reshapes the screen to match, reading and writing the fragment's items,
 * selectedItems, isSelecting, binding and adapter directly. Any other mode only lifts the search
 * view's width limit.
 */
package app.ui.actions;

import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SharedState;
import app.binding.SearchBinding;
import com.google.android.material.button.MaterialButton;
import free.video.downloader.statussaver.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    public final PrivateMediaFragment fragment;

    public final int mode;

    public ActionClickListener(PrivateMediaFragment fragment, int mode) {
        this.mode=mode;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                SharedState.clickCount++;
                this.fragment.onBackPressed();
            }
            case 1 -> {
                int clickCountNew=SharedState.clickCount;
                // The post-increment only changes the local copy, so the shared counter ends at
                // its old value plus 2; for example, 5 becomes 7.
                SharedState.clickCount=clickCountNew++ + 2;
                PrivateMediaFragment recentMediaFragment = this.fragment;
                if (recentMediaFragment.items.isEmpty()) {
                    String string = recentMediaFragment.getString(R.string.no_files_to_select);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                    Toast.makeText(recentMediaFragment.requireActivity(), string, Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList file = recentMediaFragment.selectedItems;
                    // The list is cleared on every toggle, so turning selection off leaves it
                    // empty and turning it on refills it without duplicates.
                    file.clear();
                    boolean isSelectionMode = !recentMediaFragment.isSelecting;
                    recentMediaFragment.isSelecting = isSelectionMode;
                    // Entering selection shows the action button, hides search and adds 160 pixels
                    // of bottom padding to the list; each view is touched only if the binding
                    // still exists.
                    if (isSelectionMode) {
                        SearchBinding binding = recentMediaFragment.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.actionButton).setVisibility(View.VISIBLE);
                        }
                        SearchBinding binding2 = recentMediaFragment.binding;
                        if (binding2 != null) {
                            ((SearchView) binding2.searchView).setVisibility(View.GONE);
                        }
                        SearchBinding binding3 = recentMediaFragment.binding;
                        if (binding3 != null) {
                            ((RecyclerView) binding3.recyclerView).setPadding(0, 0, 0, 160);

                        }
                        file.addAll(recentMediaFragment.items);
                    } else {
                        recentMediaFragment.showSearchView();
                    }
                    // The title shows the selected count: 12 items give 12 followed by the
                    // selected string, and the count is 0 after toggling off.
                    SearchBinding binding = recentMediaFragment.binding;
                    if (binding != null) {
                        ((Toolbar) binding.toolbar).setTitle(file.size() + " " + recentMediaFragment.getString(R.string.selected));
                    }
                    boolean selecting = recentMediaFragment.isSelecting;
                    recentMediaFragment.adapter.setSelectionMode(selecting);
                    // Both adapter calls get the same flag, so entering selects every row and
                    // leaving clears them.
                    recentMediaFragment.adapter.selectAll(selecting);

                }
            }
            default -> {
                SearchBinding binding = this.fragment.binding;
                if (binding != null) {
                    SearchView searchView = (SearchView) binding.searchView;
                    if (searchView != null) {
                        // Integer.MAX_VALUE removes the width cap so the search view can take the
                        // full width; without a binding or view the click does nothing.
                        searchView.setMaxWidth(Integer.MAX_VALUE);
                    }
                }
                return;
            }
        }
    }
}
