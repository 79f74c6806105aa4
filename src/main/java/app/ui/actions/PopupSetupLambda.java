/*
 * Two-argument callback that receives a PopupWindow and a RecyclerView and shows search
 * suggestions. It stores the window on the BrowserFragment instance and the RecyclerView in a
 * static field shared by all BrowserFragment instances. It then sets up that RecyclerView as a
 * one-column grid backed by the fragment's suggestionAdapter, with a tap listener that reports to
 * a SuggestionClickCallback. Finally it shows the window as a dropdown under the URL field.
 */
package app.ui.actions;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.RecyclerTapListener;
import app.binding.BrowserBinding;
import app.suggestions.SuggestionClickCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PopupSetupLambda implements Function2 {
    public final BrowserFragment fragment;
    public final Activity activity;

    public PopupSetupLambda(BrowserFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PopupWindow popupWindow = (PopupWindow) obj;
        RecyclerView recyclerView = (RecyclerView) obj2;
        // Either argument being null throws here, before any fragment state is changed.
        Intrinsics.checkNotNullParameter(popupWindow, "p1");
        Intrinsics.checkNotNullParameter(recyclerView, "p2");
        BrowserFragment browserFragment = this.fragment;
        browserFragment.popupWindow = popupWindow;
        // Static, so each call replaces the RecyclerView for every BrowserFragment. The steps
        // below read it back from this field.
        BrowserFragment.suggestionRecycler = recyclerView;
        recyclerView.getAdapter();
        RecyclerView suggestions = BrowserFragment.suggestionRecycler;
        if (suggestions != null) {
            // A span count of 1 places one suggestion per row.
            suggestions.setLayoutManager(new GridLayoutManager(this.activity, 1));
        }
        RecyclerView suggestions2 = BrowserFragment.suggestionRecycler;
        if (suggestions2 != null) {
            suggestions2.setAdapter(browserFragment.suggestionAdapter);
        }
        RecyclerView suggestions3 = BrowserFragment.suggestionRecycler;
        if (suggestions3 != null) {
            SuggestionClickCallback callback = new SuggestionClickCallback(browserFragment);
            // addOnItemTouchListener adds a listener and does not replace one, so calling this
            // again with the same RecyclerView stacks another tap listener.
            suggestions3.addOnItemTouchListener(new RecyclerTapListener(this.activity, suggestions3, callback));
        }
        // This is the window stored at the top of this method. The offsets are 0 horizontally and
        // 15 pixels downward.
        PopupWindow window = browserFragment.popupWindow;
        if (window != null) {
            // With no binding, the anchor passed is null.
            BrowserBinding binding = browserFragment.binding;
            // show the suggestions below the URL field
            window.showAsDropDown(binding != null ? (AppCompatEditText) binding.searchBar.urlInput : null, 0, 15);
        }
        return Unit.INSTANCE;
    }
}
