/*
 * Callback that takes a freshly loaded list of downloaded item paths and rebuilds the fragment's
 * list screen from it. It hides the loading view and replaces the fragment's downloadedItems with
 * the new contents. Only while the fragment is attached to an activity does it install a new
 * MultiViewAdapter on the recycler view, and show the empty-state view, text and icon when the
 * list is empty. The two modes do the same screen work and differ only in how the list is taken
 * over: mode 0 adopts the incoming list object, while any other mode copies its elements into the
 * existing list.
 */
package app.ui.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.MultiViewAdapter;
import app.binding.ActivityPreviewBinding;
import free.video.downloader.statussaver.fragment.WhatsappDownloadedFragment;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedListCallback implements Function1 {
    /**
     * Chooses the branch in invoke. 0 adopts the passed list; any other value copies it element by
     * element.
     */
    public final int mode;
    public final WhatsappDownloadedFragment fragment;

    public DownloadedListCallback(WhatsappDownloadedFragment whatsappDownloadedFragment, int mode) {
        this.mode = mode;
        this.fragment = whatsappDownloadedFragment;
    }
    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        // The argument must be an ArrayList; any other type fails this cast before any view is
        // touched.
        ArrayList arrayList = (ArrayList) arg;
        switch (mode) {
            case 0: {
                View loadingView;
                View emptyView;
                RecyclerView recyclerView;
                TextView emptyText;
                AppCompatImageView emptyIcon;
                ActivityPreviewBinding activityPreviewBinding = this.fragment.binding;
                // binding and each view are null-checked on every access, so a null binding skips
                // only that view update.
                if (!(activityPreviewBinding == null || (loadingView = (LinearLayout) activityPreviewBinding.loadingView) == null)) {
                    loadingView.setVisibility(View.GONE);
                }
                // clear() works on the old list object before the field is pointed at the incoming
                // one. The old object is therefore left empty rather than unchanged.
                this.fragment.downloadedItems.clear();
                // A null list throws a NullPointerException here, after the old list was cleared
                // but before the field is replaced.
                Intrinsics.checkNotNull(arrayList);
                this.fragment.downloadedItems = arrayList;
                // getActivity() is null while the fragment is detached. The new list is still
                // stored, but no adapter or empty-state change is made.
                if (this.fragment.getActivity() != null) {
                    ActivityPreviewBinding activityPreviewBinding2 = this.fragment.binding;
                    // The empty view is hidden first and shown again below only for an empty list,
                    // so a non-empty reload clears an earlier empty state.
                    if (!(activityPreviewBinding2 == null || (emptyView = (LinearLayout) activityPreviewBinding2.emptyView) == null)) {
                        emptyView.setVisibility(View.GONE);
                    }
                    // mediaObserver must be set before this callback runs; a null one throws here.
                    Intrinsics.checkNotNull(this.fragment.mediaObserver);
                    // Each delivery builds a new adapter over downloadedItems with the "all"
                    // argument instead of updating the current adapter.
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(this.fragment.downloadedItems, "all", this.fragment.mediaObserver);
                    ActivityPreviewBinding activityPreviewBinding3 = this.fragment.binding;
                    if (!(activityPreviewBinding3 == null || (recyclerView = (RecyclerView) activityPreviewBinding3.recyclerView) == null)) {
                        recyclerView.setAdapter(multiViewAdapter);
                    }
                    // Emptiness is read from the incoming list; in this branch it is the same
                    // object as downloadedItems.
                    if (arrayList.isEmpty()) {
                        ActivityPreviewBinding activityPreviewBinding4 = this.fragment.binding;
                        if (!(activityPreviewBinding4 == null || (emptyView = (LinearLayout) activityPreviewBinding4.emptyView) == null)) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        ActivityPreviewBinding activityPreviewBinding5 = this.fragment.binding;
                        if (!(activityPreviewBinding5 == null || (emptyText = (AppCompatTextView) activityPreviewBinding5.emptyText) == null)) {
                            // Text and icon come from fixed resource ids and are set only when the
                            // matching view exists in the binding.
                            emptyText.setText(this.fragment.getString(2132017660));
                        }
                        ActivityPreviewBinding activityPreviewBinding6 = this.fragment.binding;
                        if (!(activityPreviewBinding6 == null || (emptyIcon = (AppCompatImageView) activityPreviewBinding6.emptyIcon) == null)) {
                            emptyIcon.setImageResource(2131230921);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                View loadingView;
                View emptyView;
                RecyclerView recyclerView;
                TextView emptyText;
                AppCompatImageView emptyIcon;
                ActivityPreviewBinding activityPreviewBinding7 = this.fragment.binding;
                if (!(activityPreviewBinding7 == null || (loadingView = (LinearLayout) activityPreviewBinding7.loadingView) == null)) {
                    loadingView.setVisibility(View.GONE);
                }
                // This branch keeps the fragment's own list object and refills it, so the field
                // never points at the caller's list.
                this.fragment.downloadedItems.clear();
                Iterator it = arrayList.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object next = it.next();
                    // Each element must be a non-null String. A null element fails this check, and
                    // any other type fails the cast; either way the list is left partly filled.
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    this.fragment.downloadedItems.add((String) next);
                }
                // The attached-activity check works as in mode 0: when detached, the copied list
                // is kept but the screen is not updated.
                if (this.fragment.getActivity() != null) {
                    ActivityPreviewBinding activityPreviewBinding8 = this.fragment.binding;
                    if (!(activityPreviewBinding8 == null || (emptyView = (LinearLayout) activityPreviewBinding8.emptyView) == null)) {
                        emptyView.setVisibility(View.GONE);
                    }
                    Intrinsics.checkNotNull(this.fragment.mediaObserver);
                    MultiViewAdapter multiViewAdapter2 = new MultiViewAdapter(this.fragment.downloadedItems, "all", this.fragment.mediaObserver);
                    ActivityPreviewBinding activityPreviewBinding9 = this.fragment.binding;
                    if (!(activityPreviewBinding9 == null || (recyclerView = (RecyclerView) activityPreviewBinding9.recyclerView) == null)) {
                        recyclerView.setAdapter(multiViewAdapter2);
                    }
                    // After the copy loop both lists have the same size, so testing the incoming
                    // list gives the same answer as testing downloadedItems.
                    if (arrayList.isEmpty()) {
                        ActivityPreviewBinding activityPreviewBinding10 = this.fragment.binding;
                        if (!(activityPreviewBinding10 == null || (emptyView = (LinearLayout) activityPreviewBinding10.emptyView) == null)) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        ActivityPreviewBinding activityPreviewBinding11 = this.fragment.binding;
                        if (!(activityPreviewBinding11 == null || (emptyText = (AppCompatTextView) activityPreviewBinding11.emptyText) == null)) {
                            emptyText.setText(this.fragment.getString(2132017660));
                        }
                        ActivityPreviewBinding activityPreviewBinding12 = this.fragment.binding;
                        if (!(activityPreviewBinding12 == null || (emptyIcon = (AppCompatImageView) activityPreviewBinding12.emptyIcon) == null)) {
                            emptyIcon.setImageResource(2131230921);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
