package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The name the list adapter (app.adapter.MultiViewAdapter) uses for the view-binding child lookup:
 * the first descendant of rootView with the id, or null, as a plain View for the caller to cast.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
