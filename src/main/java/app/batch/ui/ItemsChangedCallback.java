/*
 * A Kotlin Function1 that updates VideoSelectSheet from a pushed value, with an int code choosing
 * how: 0 stores an index, 1 starts a download when given true, and any other code loads a list of
 * videos. The list path sorts the videos into a new list, marks each one selected, replaces the
 * sheet's selectedVideos and the adapter's items, and switches the count, hint and single texts
 * according to the list size.
 */
package app.batch.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ResultBinding;
import I0.u_2;
import kotlin.Unit;
import T9.b_2;
import kotlin.jvm.functions.Function1;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ItemsChangedCallback implements Function1 {
    public final int field;
    public final VideoSelectSheet owner;

    public ItemsChangedCallback(VideoSelectSheet ownerIn, int fieldIn) {
        super();
        this.field = fieldIn;
        this.owner = ownerIn;
    }

    public final Object invoke(Object selected) {
        switch(field) {
            case 0:
                Integer index = (Integer) selected;
                if(index != null) {
                    // Stored one higher than received, so an index of 4 gives selectedIndex 5,
                    // which BatchSelectionTask later saves under "batchId". A null index leaves
                    // selectedIndex as it was.
                    int nextIndex = index.intValue() + 1;
                    owner.selectedIndex = nextIndex;
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
            case 1:
                // Expects a non-null Boolean, because unboxing null throws here.
                if((Boolean) selected) {
                    owner.downloadSelected();
                }
                return Unit.INSTANCE;
            default:
                List<GeneralVideoInfo> items = (List<GeneralVideoInfo>) selected;
                // An empty list changes nothing: the previous selection, pendingUrl and adapter
                // contents all stay.
                if(!items.isEmpty()) {
                    VideoSelectSheet sheet = owner;
                    // sortedWith returns a new list, so the caller's list keeps its order.
                    items = (List<GeneralVideoInfo>) CollectionsKt.sortedWith(items, new u_2(new b_2(16), 3));
                    // With two or more videos, the count text is shown and the hint and single
                    // texts are hidden. With exactly one, only the single text is made visible,
                    // and the count and hint texts keep their state.
                    if(items.size() > 1) {
                        AppCompatTextView textView;
                        ResultBinding rb;
                        rb = sheet.binding;
                        if(rb != null) {
                            textView = (AppCompatTextView) rb.countText;
                            textView.setVisibility(View.VISIBLE);
                        }
                        rb = sheet.binding;
                        if(rb != null) {
                            textView = (AppCompatTextView) rb.hintText;
                            textView.setVisibility(View.GONE);
                        }
                        rb = sheet.binding;
                        if(rb != null) {
                            textView = (AppCompatTextView) rb.singleText;
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        ResultBinding binding = sheet.binding;
                        AppCompatTextView singleText;
                        if(binding != null) {
                            singleText = (AppCompatTextView) binding.singleText;
                            singleText.setVisibility(View.VISIBLE);
                        }
                    }
                    // The first video after sorting supplies the URL that SheetClickHandler shares
                    // or copies.
                    sheet.pendingUrl = ((GeneralVideoInfo) items.get(0)).browserUrl;

                    for (GeneralVideoInfo item : items) {
                        // This changes the GeneralVideoInfo objects themselves, which the caller's
                        // list also holds.
                        item.selectedVideo = true;
                    }

                    // Cleared and then refilled, so selectedVideos always matches the last
                    // non-empty list exactly.
                    ArrayList selectedlist = sheet.selectedVideos;
                    selectedlist.clear();
                    selectedlist.addAll(items);
                    sheet.adapter.setItems(items, true);
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
        }
    }
}
