package app.ads;

/**
 * Posted 5 s after a popup page (GeneralWebViewClient kind 0) asked for the same resource five times
 * in a row: such a page is stuck in a loop, so the popup is closed (kind 0) if it still repeats.
 */
public final class RepeatedResourceRunnable implements Runnable {
    public final GeneralWebViewClient client;
    public final int kind;

    public RepeatedResourceRunnable(GeneralWebViewClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        PopupChromeClient host = (PopupChromeClient) client.getTarget();
        java.util.ArrayList cache = host.getStatusCache();
        boolean stillRepeating = cache.size() == 5 && new java.util.HashSet<Object>(cache).size() == 1;
        cache.clear();
        if (stillRepeating && host.popupView != null) {
            host.onCloseWindow(host.popupView);
        }
    }
}
