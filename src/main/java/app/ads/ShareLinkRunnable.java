package app.ads;

import app.ui.actions.BrowserFragment;

import kotlin.text.StringsKt;

/**
 * The step after a download button on an Instagram page was tapped (InstagramWebBridge.onData,
 * kind 1, data = the post's link; onDataBatch, kind 0, data = the post's markup): finds the post's
 * short code (a "/p/CODE/" or "/reel/CODE/" link in data) and asks for the post's data as JSON
 * through loadUrlContent, with the post page as the page address of the found media. No short code
 * ends the loading state with "No Data Found".
 */
public final class ShareLinkRunnable implements Runnable {
    public final InstagramWebBridge bridge;
    public final String data;
    public final int kind;

    public ShareLinkRunnable(InstagramWebBridge bridge, String data, int kind) {
        this.bridge = bridge;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        String code = shortCode(this.data);
        BrowserFragment host = this.bridge.host;
        if (code == null) {
            host.setLoadingState(false);
            host.showToast("No Data Found");
            return;
        }
        String postUrl = "https://www.instagram.com/p/" + code + "/";
        // The post's data address: the setting "instagramBaseUrl" (a test's local server), else the site's own.
        String base = StoriesStore.prefs != null ? StoriesStore.prefs.getString("instagramBaseUrl", "https://www.instagram.com/") : "https://www.instagram.com/";
        this.bridge.loadUrlContent(base + "p/" + code + "/?__a=1&__d=dis", postUrl, BrowserFragment.dsUserId);
    }

    /** The short code after the first "/p/" or "/reel/" of text, up to the next '/', '?', '"' or end. */
    static String shortCode(String text) {
        if (text == null) {
            return null;
        }
        for (String marker : new String[]{"/p/", "/reel/", "/reels/", "/tv/"}) {
            if (StringsKt.contains(text, marker, false)) {
                String rest = StringsKt.substringAfter(text, marker, "");
                int end = 0;
                while (end < rest.length() && "/?\"'#& ".indexOf(rest.charAt(end)) < 0) {
                    end++;
                }
                if (end > 0) {
                    return rest.substring(0, end);
                }
            }
        }
        return null;
    }
}
