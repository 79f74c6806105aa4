package app.ads;

import java.util.ArrayList;

/**
 * A screen whose web view GeneralWebViewClient kind 0 watches: statusCache holds the last resource
 * URLs loaded (at most five), so a page that asks for the same resource again and again is noticed.
 */
public interface WebViewHost {
    ArrayList getStatusCache();
}
