package app.ui.actions

// The two steps of MainFragmentTask.refreshUi (the network is back on the main screen): read the
// media of the page that the screen's hidden WebView holds again, then load the last requested
// link anew when the WebView holds no page.

import android.webkit.WebView
import free.video.downloader.statussaver.fragment.MainFragment

/** The request headers of MainFragment.loadWebPage, the Referer being the last requested link. */
val MainFragment.headers: Map<String, String>
    get() = mapOf(
        "Accept" to "*/*",
        "Accept-Encoding" to "identity, gzip, deflate, br",
        "Accept-Language" to "en-GB,en-US;q=0.8,en;q=0.6;q=0.5",
        "x-requested-with" to "",
        "Referer" to lastRequestUrl,
        "Content-type" to "application/x-www-form-urlencoded; application/json; charset=utf-8"
    )

object CommandRunner {
    /** Hands the WebView's whole page to the Instagram/Facebook parsers (PageUrlCallback). */
    fun findAll(fragment: MainFragment) {
        val webView = fragment.binding?.webView as WebView? ?: return
        if (webView.url.isNullOrBlank() || fragment.lastRequestUrl.isBlank()) return
        webView.evaluateJavascript(
            "(function(){return document.documentElement.outerHTML;})()",
            PageUrlCallback(fragment.lastRequestUrl, fragment)
        )
    }
}

object CheckerCommand {
    /** Loads the last requested link with these headers when the WebView has no page yet. */
    fun check(headers: Map<String, String>, fragment: MainFragment) {
        val webView = fragment.binding?.webView as WebView? ?: return
        val url = fragment.lastRequestUrl
        if (url.isBlank() || !webView.url.isNullOrBlank()) return
        val delayMs = if (url.contains("instagram.com", true)) 5000L else 10L
        webView.webViewClient = PageFinishedClient(fragment, delayMs, url)
        webView.loadUrl(url, headers)
    }
}
