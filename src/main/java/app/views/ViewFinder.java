package app.views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The name the dialog code uses for the view-binding child lookup: hands on to
 * ViewBindings.findChildViewById (the first descendant with the id, or null).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
