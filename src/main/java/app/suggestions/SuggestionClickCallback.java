package app.suggestions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.ItemClickListener;
import app.ui.actions.BrowserFragment;
import app.ui.actions.HomeFragment;

/**
 * Taps on a row of the search-suggestions popup (HomeFragment or BrowserFragment): the row's text
 * is searched the way the fragment's own search field does on its editor action.
 */
public final class SuggestionClickCallback implements ItemClickListener {
    public final Fragment fragment;

    public SuggestionClickCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        String text = textOf(view);
        if (text == null || text.isEmpty()) {
            return;
        }
        if (fragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) fragment;
            homeFragment.dismissSuggestions();
            homeFragment.handleQuery(text);
        } else if (fragment instanceof BrowserFragment) {
            BrowserFragment browserFragment = (BrowserFragment) fragment;
            browserFragment.handleSearchInput(text);
            browserFragment.popupShowing = false;
            browserFragment.closePopup();
        }
    }

    @Override
    public void onButtonClick(View view) {
        onItemClick(view, -1);
    }

    /** The text of the row: the view itself or its first TextView child. */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textOf(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
