/*
 * Handles the Volley result of a request made for a copied link, keeping the MainFragment and the
 * link the request was for. A successful string response is parsed with parseInstaJson. An error,
 * or a failure while parsing, falls back to loading the link as a web page. Both paths act only
 * while the fragment's refreshActive flag is set.
 */
package app.ui.actions;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;
import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.fragment.MainFragment;

public final class CopiedLinkCallback implements Listener, ErrorListener {
    public final MainFragment $this_handleCopiedLinkDialog;
    public final String $link;

    public CopiedLinkCallback(MainFragment fragment, String link) {
        this.$this_handleCopiedLinkDialog = fragment;
        this.$link = link;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String link = this.$link;
        MainFragment $this$handleCopiedLinkDialog = this.$this_handleCopiedLinkDialog;
        // Errors are ignored once refreshActive is cleared. Otherwise the link goes to the page
        // loader, and a failure there is only logged.
        if ($this$handleCopiedLinkDialog.refreshActive) {
            try {
                $this$handleCopiedLinkDialog.loadWebPage(link);
            } catch (Exception e) {
                Log.d($this$handleCopiedLinkDialog.logTag, "handleCopiedLinkDialog volleyRequest response error: " + e.getMessage());
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        MainFragment $this$handleCopiedLinkDialog = this.$this_handleCopiedLinkDialog;
        String link = this.$link;
        String linkData = (String)response;

        try {
            if ($this$handleCopiedLinkDialog.refreshActive) {
                // A null response body throws here and lands in the catch below, so it also ends
                // in loadWebPage.
                Intrinsics.checkNotNull(linkData);
                $this$handleCopiedLinkDialog.parseInstaJson(linkData, link);
            }

        } catch (Exception e) {
            // This fallback has no try of its own, so an exception from loadWebPage here leaves
            // the callback.
            $this$handleCopiedLinkDialog.loadWebPage(link);
        }
    }
}
