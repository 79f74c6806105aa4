package app.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

/**
 * Opens each window request from a page in a new WebView shown inside a dialog, and passes load
 * progress to the shared progress bar.
 */
public final class PopupChromeClient extends WebChromeClient implements WebViewHost {
    public final ArrayList pendingWindows;
    public final androidx.fragment.app.FragmentActivity activity;

    /** The last resource URLs the popup loaded (GeneralWebViewClient kind 0 spots a page stuck on one). */
    @Override
    public ArrayList getStatusCache() {
        return pendingWindows;
    }
    public final WebView webView;
    public final LinearProgressIndicator progressBar;
    /**
     * Only the latest popup and its dialog are kept; a second window request overwrites both, so a
     * close affects only the most recent one.
     */
    public WebView popupView;
    public AlertDialog popupDialog;
    /** The client that opened this one's WebView as a popup, or null for the top-level client. */
    private PopupChromeClient opener;

    public PopupChromeClient(LinearProgressIndicator progressBar, androidx.fragment.app.FragmentActivity activity, WebView webView) {
        this.pendingWindows = new ArrayList(5);
        this.progressBar = progressBar;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onCloseWindow(WebView view) {
        // A close of this client's own popup (RepeatedResourceRunnable) is handled here; a popup's
        // own window.close() reaches its fresh client, which hands it to the client that opened
        // it. The null checks cover a close that arrives before any popup exists.
        PopupChromeClient owner = opener != null && view != popupView ? opener : this;
        WebView popup = owner.popupView;
        if (popup != null) {
            popup.destroy();
        }
        Object dialog = owner.popupDialog;
        if (dialog != null) {
            ((Dialog) (dialog)).dismiss();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
        WebView popup;
        boolean finishing;
        Object obj;
        popup = new WebView(activity);
        popupView = popup;
        obj = popup.getSettings();
        popup.setVerticalScrollBarEnabled(false);
        popup.setHorizontalScrollBarEnabled(false);
        ((WebSettings) (obj)).setJavaScriptEnabled(true);
        ((WebSettings) (obj)).setEnableSmoothTransition(true);
        ((WebSettings) (obj)).setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The child gets its own client sharing the same bar and activity, so popups opened from a
        // popup also become dialogs.
        PopupChromeClient child = new PopupChromeClient(progressBar, activity, webView);
        child.opener = this;
        popup.setWebChromeClient(child);
        popup.setWebViewClient(new GeneralWebViewClient(this, 0));
        // Third-party cookie acceptance is set per WebView, so both the opener and the popup are
        // enabled.
        obj = CookieManager.getInstance();
        ((CookieManager) (obj)).setAcceptCookie(true);
        ((CookieManager) (obj)).setAcceptThirdPartyCookies(popup, true);
        ((CookieManager) (obj)).setAcceptThirdPartyCookies(view, true);
        obj = new android.app.AlertDialog.Builder(activity, 5);
        popupDialog = ((AlertDialog.Builder) (obj)).create();
        popupDialog.setTitle("");
        popupDialog.setView(popup);
        finishing = activity.isFinishing();
        // Showing a dialog on a finishing or destroyed activity throws; the popup is still handed
        // back below even when the dialog stays hidden.
        if (!finishing && !activity.isDestroyed()) {
            popupDialog.show();
            // let the popup take focus and the soft keyboard
            popupDialog.getWindow().clearFlags(0x20008);
        }
        // The transport must carry the new view before sendToTarget, and returning true tells
        // WebView the window was created.
        WebView.WebViewTransport transport = message.obj instanceof WebView.WebViewTransport ? (WebView.WebViewTransport) message.obj : null;
        if (transport != null) {
            transport.setWebView(popup);
        }
        message.sendToTarget();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
    }


}
