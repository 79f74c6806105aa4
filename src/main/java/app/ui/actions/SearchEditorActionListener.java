/*
 * Editor-action listener for a search field that passes the typed text to the host fragment. Mode
 * 0 serves a BrowserFragment host and any other mode serves a HomeFragment. It returns true for
 * every action id and key event, so the action is always consumed.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.BrowserBinding;
import app.binding.SettingsBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final androidx.fragment.app.Fragment host;

    public SearchEditorActionListener(androidx.fragment.app.Fragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                BrowserFragment browserFragment = (BrowserFragment) this.host;
                BrowserBinding browserBinding = browserFragment.binding;
                AppCompatEditText searchInput = null;
                // A missing binding or search bar leaves the input null, and handleSearchInput
                // then receives null.
                if (browserBinding != null && browserBinding.searchBar != null) {
                    searchInput = (AppCompatEditText) browserBinding.searchBar.searchInput;
                }
                Editable text = searchInput != null ? searchInput.getText() : null;
                browserFragment.handleSearchInput(text != null ? text.toString() : null);
                browserFragment.popupShowing = false;
                browserFragment.closePopup();
                return true;
            default:
                HomeFragment homeFragment = (HomeFragment) this.host;
                SettingsBinding settingsBinding = homeFragment.binding;
                // String.valueOf turns a missing binding into the text "null" rather than a null
                // query. The text is read from the binding's playerView field, cast to an edit
                // text.
                String query = String.valueOf(settingsBinding != null ? ((AppCompatEditText) settingsBinding.playerView).getText() : null);
                homeFragment.dismissSuggestions();
                homeFragment.handleQuery(query);
                // The reset is scheduled only while a search is running, on this fragment or by
                // the static flag. ViewStateResetRunnable mode 3 then runs 500 ms later on the
                // main thread.
                if (homeFragment.isSearching || HomeFragment.searchInProgress) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewStateResetRunnable(homeFragment, 3), 500L);
                }
                return true;
        }
    }
}
