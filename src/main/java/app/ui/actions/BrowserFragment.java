package app.ui.actions;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import app.binding.BrowserBinding;

/**
 * The in-app browser screen, added under the tag "loadWebView". Holds the browser layout's
 * binding (its WebView, swipe-refresh layout and toolbar). The members here are the ones the tab,
 * download and option sheets call: they pause the page while a sheet covers it, load a tab's URL
 * with the browser's request headers, and close the browser. Other members are added by the
 * screens that use them.
 */
public class BrowserFragment extends Fragment {
    public BrowserBinding binding;
    /** Extra headers sent with every URL that loadUrlWithHeaders opens. */
    public final Map<String, String> requestHeaders = new HashMap<>();

    private WebView webView() {
        BrowserBinding current = this.binding;
        return current != null ? current.webView : null;
    }

    /** Pauses the page (timers, media, JavaScript) while another view covers the browser. */
    public final void pauseWebView() {
        WebView view = webView();
        if (view != null) {
            view.onPause();
        }
    }

    /** Undoes pauseWebView. */
    public final void resumeWebView() {
        WebView view = webView();
        if (view != null) {
            view.onResume();
        }
    }

    /** A bottom sheet opened over the browser: the page is paused until it is dismissed. */
    public final void onSheetShown() {
        pauseWebView();
    }

    /** The sheet opened over the browser was dismissed: the page runs again. */
    public final void onSheetDismissed() {
        resumeWebView();
    }

    /** Loads url in the browser's WebView with requestHeaders; nothing happens before the view exists. */
    public final void loadUrlWithHeaders(String url) {
        WebView view = webView();
        if (view != null && url != null) {
            view.loadUrl(url, new HashMap<>(requestHeaders));
        }
    }

    /**
     * Closes the browser: refreshing is handed to the swipe-refresh indicator, the page stops
     * loading and this fragment is removed from its manager (the tab list, home screen or a new
     * tab takes its place).
     */
    public final void closeBrowser(boolean refreshing) {
        BrowserBinding current = this.binding;
        if (current != null) {
            current.swipeRefresh.setRefreshing(refreshing);
            current.webView.stopLoading();
        }
        if (isAdded()) {
            FragmentManager manager = getParentFragmentManager();
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
