/*
 * Routes the standard WebView callbacks to one of several hosts, picked by the integer kind, and
 * casts target to the type that kind expects: 0 is a WebViewHost, 1 is ActivityFbLogin, 2 is
 * ActivityXLogin and 3 is BrowserFragment. Kinds with no branch in a callback get the default
 * WebViewClient behaviour, and a target of the wrong type for its kind fails at the cast. Kind 3
 * carries most of the logic. On a navigation, onPageStarted disables the URL bar,
 * shouldOverrideUrlLoading records initialUrl and sends non-web links to other apps, and
 * doUpdateVisitedHistory writes history rows and sets the floating download button. onLoadResource
 * inspects each sub-resource URL to inject scripts or start media fetches, and onPageFinished
 * re-enables the bar and handles Facebook cookie and login state. These callbacks pass data to
 * each other only through fragment fields such as currentUrl, initialUrl, shareText, referer,
 * userAgent and lastPostDataTime.
 */
package app.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.ui.actions.ActionRunnable
import app.ui.actions.BrowserFragment
import app.ui.actions.DailymotionLoader
import app.ui.actions.FandomListLoader
import app.ui.actions.PinterestVideoCoroutine
import app.ui.actions.SearchQueryRunnable
import app.ui.actions.SearchRunnable
import app.ui.actions.SessionCookieCoroutine
import app.ui.actions.TabActionHandler
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ActivityFbLogin
import free.video.downloader.statussaver.activity.ActivityXLogin
import free.video.downloader.statussaver.model.History
import free.video.downloader.statussaver.model.TabsHistory
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ExceptionLogger
import app.tasks.TaskExecutor
import app.dispatch2.ActionInvoker
import app.dispatch2.UpdateTabLambda

/** WebViewClient shared by several screens; [kind] selects the behaviour for [target]. */
class GeneralWebViewClient(val target: Any, val kind: Int) : WebViewClient() {
    /**
     * Only kind 3 does more than call super. Its body runs inside one try block, so an exception
     * in any step is logged and the remaining steps for this history update are skipped.
     */
    override fun doUpdateVisitedHistory(webView: WebView, str: String, z: Boolean) {
        when (kind) {
            3 -> {
                val fragment = target as BrowserFragment
                super.doUpdateVisitedHistory(webView, str, z)
                try {
                    // URLs carrying the package=com.instagram.lite marker are ignored here.
                    // onLoadResource handles them by redirecting to the store page.
                    if (!str.contains("package=com.instagram.lite", false)) {
                        fragment.binding?.urlBar?.input?.setText(str)
                        fragment.currentUrl = str
                        // The host is empty for strings that URLUtil rejects, such as a bare word
                        // like "abc", and that empty host is then written into the History row and
                        // the tab update.
                        val host = if (URLUtil.isValidUrl(str)) URL(str).host ?: "" else ""
                        // youtubeHandled latches to true, so TabActionHandler(fragment, 4) runs
                        // once for the YouTube hosts and is not repeated for later YouTube pages
                        // while the flag stays set.
                        if ((str.contains("https://m.youtube.com", false) || str.contains("https://www.youtube.com", false)) && !fragment.youtubeHandled) {
                            fragment.youtubeHandled = true
                            val runnable = TabActionHandler(fragment, 4)
                            val activity = fragment.activity
                            // The handler runs only while the fragment is attached and its
                            // activity is neither finishing nor destroyed. Its errors are printed
                            // and do not stop the rest of this method.
                            if (activity != null && fragment.isAdded && !fragment.isDetached) {
                                try {
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        runnable.invoke(activity)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // searchQuery holds the last URL queued as History, so a History row is
                        // written only when the URL changes. Two updates reporting the same
                        // address produce one row.
                        val str2 = fragment.searchQuery
                        if (str2 != str) {
                            fragment.searchQuery = str
                            val statusRepository = fragment.viewModel.repository
                            val history = History(0, host, str, System.currentTimeMillis(), 1)
                            // The row is written through TaskExecutor with ActionInvoker code 8,
                            // while the tab-history row below uses code 9 on the same repository.
                            TaskExecutor.execute(statusRepository, ActionInvoker(8, statusRepository, history))
                        }
                        val listViewModel = fragment.viewModel
                        val currentTimeMillis = System.currentTimeMillis()
                        // Unlike the History row above, the tab update and the TabsHistory insert
                        // run on every history update, including repeats of the same URL.
                        TaskExecutor.execute(listViewModel, UpdateTabLambda(listViewModel, host, str, currentTimeMillis))
                        val statusRepository2 = fragment.viewModel.repository
                        val history2 = TabsHistory(0, 0, str, System.currentTimeMillis())
                        TaskExecutor.execute(statusRepository2, ActionInvoker(9, statusRepository2, history2))
                        val str3 = fragment.cookies
                        val urlBarInput = fragment.binding?.urlBar?.input?.text.toString()
                        val url = str
                        // Site classification code that decides how the download button is shown
                        val classify = com.google.android.play.core.appupdate.b_2.e(url, str3, urlBarInput)
                        // Codes 110, 104, 103 and 114 set the floating button directly. Any other
                        // code falls through to the URL substring checks further down.
                        if (classify == 110) {
                            fragment.binding?.floatingButton?.visibility = View.GONE
                        } else if (classify == 104) {
                            fragment.binding?.floatingButton?.visibility = View.VISIBLE
                            // For code 104 the button is shown and SearchRunnable(fragment, str,
                            // 0) runs on the main thread 300 ms later, not inline.
                            Handler(Looper.getMainLooper()).postDelayed(SearchRunnable(fragment, str, 0), 300)
                        } else if (classify == 103) {
                            // userAgent holds the URL-bar text saved by the Pinterest branch of
                            // onLoadResource. Loading is cleared only when that saved text is
                            // non-empty and differs from this URL.
                            if (!(url == fragment.userAgent || fragment.userAgent == "")) {
                                fragment.setLoadingAsync(false)
                            }
                            fragment.binding?.floatingButton?.visibility = View.VISIBLE
                        } else if (classify == 114) {
                            fragment.binding?.floatingButton?.visibility = View.VISIBLE
                            fragment.binding?.floatingButton?.isClickable = false
                            fragment.binding?.floatingButton?.isFocusable = false
                            // For code 114 the button is visible but neither clickable nor
                            // focusable, and it gets an 80-pixel bottom margin. Assigning
                            // layoutParams back is what makes the view lay itself out again with
                            // the new margin.
                            val layoutParams = fragment.binding?.floatingButton?.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, 0, 0, 80)
                            fragment.binding?.floatingButton?.layoutParams = layoutParams
                            fragment.setLoadingAsync(false)
                        } else if (!str.contains("youporn.com", false) && !str.contains("xhamster.com", false) && !str.contains("xvideos.com", false) && !str.contains("www.pornhub.com", false) && !str.contains("www.xnxx.com", false) && !str.contains("www.redtube.com", false)) {
                            if (str.contains("dailymotion.com", false) || str.contains("linkedin.com", false) || str.contains("www.fandom", false) || str.contains("9gag.com", false)) {
                                fragment.binding?.floatingButton?.visibility = View.VISIBLE
                                fragment.binding?.floatingButton?.isClickable = true
                                fragment.binding?.floatingButton?.isFocusable = true
                                val layoutParams2 = fragment.binding?.floatingButton?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams2.setMargins(0, 0, 0, 0)
                                fragment.binding?.floatingButton?.layoutParams = layoutParams2
                            }
                        } else {
                            // Reached only for URLs containing one of the six hosts. The button is
                            // enabled only when the stored "isAdtSiteInstaDownload" flag is true,
                            // and a missing prefs object counts as false.
                            val preferences = StoriesStore.prefs
                            if (preferences?.getBoolean("isAdtSiteInstaDownload", false) == true) {
                                fragment.binding?.floatingButton?.visibility = View.VISIBLE
                                fragment.binding?.floatingButton?.isClickable = true
                                fragment.binding?.floatingButton?.isFocusable = true
                                val layoutParams3 = fragment.binding?.floatingButton?.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams3.setMargins(0, 0, 0, 0)
                                fragment.binding?.floatingButton?.layoutParams = layoutParams3
                            }
                        }
                        // downloadPath is filled only while it is empty, so it keeps the first URL
                        // reported after it was cleared.
                        if (fragment.downloadPath == "") {
                            fragment.downloadPath = str
                        }
                        // stopped makes the next history update clear the WebView's back list
                        // once, then resets itself.
                        if (fragment.stopped) {
                            fragment.stopped = false
                            fragment.binding?.webView?.clearHistory()
                        }
                    }
                } catch (e2: Exception) {
                    ExceptionLogger.log(e2, StringBuilder("doUpdateVisitedHistory : "), "GeneralWebView__")
                }
            }
            else -> super.doUpdateVisitedHistory(webView, str, z)
        }
    }

    /**
     * Kind 0 keeps a sliding window of the last five resource URLs in statusCache. Kind 3 reacts
     * to every resource URL the browser fragment loads. Other kinds only call super.
     */
    override fun onLoadResource(webView: WebView, str: String) {
        when (kind) {
            0 -> {
                super.onLoadResource(webView, str)
                val dataRepository = target as WebViewHost
                // Dropping the oldest entry before adding keeps the window at five. For example,
                // [a,b,c,d,e] followed by f becomes [b,c,d,e,f].
                if (dataRepository.statusCache.size == 5) {
                    dataRepository.statusCache.removeAt(0)
                }
                dataRepository.statusCache.add(str)
                if (dataRepository.statusCache.size == 5) {
                    val first = dataRepository.statusCache[0]
                    val second = dataRepository.statusCache[1]
                    val third = dataRepository.statusCache[2]
                    val fourth = dataRepository.statusCache[3]
                    val fifth = dataRepository.statusCache[4]
                    // The same resource was requested five times in a row
                    if (first == second && second == third && third == fourth && fourth == fifth) {
                        // Once the window holds one URL five times, each further identical load
                        // matches again. Six identical loads in a row therefore post two
                        // RepeatedResourceRunnables, each delayed 5 seconds.
                        Handler(Looper.getMainLooper()).postDelayed(RepeatedResourceRunnable(this, 0), 5000)
                    }
                }
            }
            3 -> {
                super.onLoadResource(webView, str)
                // A resource with the lite package marker sends the WebView to the fixed store
                // URL, then posts ActionRunnable(fragment, 12) 500 ms later.
                if (str.contains("package=com.instagram.lite", false)) {
                    val fragment = target as BrowserFragment
                    fragment.loadUrlWithHeaders("https://play.google.com/store/apps/details?id=com.instagram.android&referrer=utm_source%3Dinstagramweb&utm_campaign=rootLandingPage&ig_mid=BF6F0BD8-9300-4C27-8C3E-26763B309AA6&utm_content=lo&utm_medium=installLink")
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(fragment, 12), 500)
                }
                val fragment = target as BrowserFragment
                // This runs on every resource load of a linkedin page. The script defines
                // removeDialog and calls it at each window assignment, so elements with class
                // "omnibanner active " are removed again on each resource load.
                if (str.startsWith("https://www.linkedin.com/", false)) {
                    fragment.loadUrlWithHeaders("javascript:\nfunction removeDialog(){\n    var openDialog= document.getElementsByClassName(\"omnibanner active \");\n    for(var i = 0; i< openDialog.length; i++){\n    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n    }\n}\nwindow.onscroll = removeDialog();\nwindow.onload = removeDialog();\nwindow.onloadeddata = removeDialog();\nwindow.onloadedmetadata = removeDialog();\nwindow.onloadstart = removeDialog();\n")
                } else {
                    // referer keeps the last metadata URL seen. The .m3u8 branch below passes it
                    // to DailymotionLoader, so it is only set there if the metadata request loaded
                    // before the playlist.
                    if (str.startsWith("https://www.dailymotion.com/player/metadata/video/", false)) {
                        fragment.referer = str
                    }
                }
                var facebookHandled = false
                val str2 = fragment.initialUrl
                if ((str2 != null && str2.contains("facebook", false)) || str.contains("facebook.com", false)) {
                    val startsWith = fragment.currentUrl?.startsWith("https://www.instagram.com", false)!!
                    if (!startsWith) {
                        // The Ref boxes carry the offset strings into BackgroundTask. Reel pages
                        // use '25%' and '3%' instead of '2%' and '8%', and the values keep their
                        // single quotes as written.
                        val top = Ref.ObjectRef<String>()
                        top.element = "'2%'"
                        val bot = Ref.ObjectRef<String>()
                        bot.element = "'8%'"
                        if (fragment.currentUrl.toString().startsWith("https://m.facebook.com/reel/", false) || fragment.currentUrl.toString().contains(".facebook.com/reel/", false) || fragment.initialUrl.toString().startsWith("https://m.facebook.com/reel/?", false)) {
                            top.element = "'25%'"
                            bot.element = "'3%'"
                        }
                        // The task is queued on the WebView once per matching resource load.
                        // facebookHandled then suppresses the threads check below for this call.
                        webView.post(BackgroundTask(fragment, top, bot, 17))
                        facebookHandled = true
                    }
                }
                if (!facebookHandled) {
                    val str3 = fragment.initialUrl
                    // For threads.net navigations the button is shown only when the Facebook
                    // branch above did not run.
                    if (str3 != null && str3.startsWith("https://www.threads.net/", false)) {
                        fragment.binding?.floatingButton?.visibility = View.VISIBLE
                    }
                }
                // For Instagram resources the button is hidden and nine scripts are sent through
                // loadUrlWithHeaders: js_code once and js_code_new eight times. Each gets a quoted
                // URL flag from resources and a dataGet callback name, and all of this repeats on
                // every Instagram resource load.
                if (str.startsWith("https://instagram", false) || str.contains("https://www.instagram", false)) {
                    fragment.binding?.floatingButton?.visibility = View.GONE
                    if (fragment.context != null) {
                        val jsCodeTemplate = fragment.context!!.getString(R.string.js_code)
                        fragment.loadUrlWithHeaders(java.lang.String.format(jsCodeTemplate, "'" + fragment.context!!.getString(R.string.ins_home_url) + "\'", "10px"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_post_url_flag) + "\'", "dataGet.onLoadingSingle"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_account_post_flag) + "\'", "dataGet.onAccountPostLoading"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_feed_flag) + "\'", "dataGet.onLoading"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_public_post_url_flag) + "\'", "dataGet.onLoadingPublic"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_search_post_url_flag) + "\'", "dataGet.onSearchPostLoading"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_feed_batch_post_url_flag) + "\'", "dataGet.onFeedBatchPostLoading"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_account_batch_post_url_flag) + "\'", "dataGet.onAccountBatchPostLoading"))
                        fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_new), "'" + fragment.context!!.getString(R.string.ins_post_single_url_flag) + "\'", "dataGet.onSinglePostLoading"))
                        // Reels pages also get js_code_buttons, filled with twenty fixed
                        // positional arguments that include an inline image and the event name
                        // 'click'.
                        if (fragment.binding?.urlBar?.input?.text.toString().contains("https://www.instagram.com/reels/", false)) {
                            fragment.loadUrlWithHeaders(java.lang.String.format(fragment.context!!.getString(R.string.js_code_buttons),
                                    "'x1lliihq x5yr21d xh8yej3'", "'button._69bangbang'",
                                    "'__myWebViewAddButtonFlag'", "'button'", "'_69bangbang'", "'45px'", "'45px'",
                                    "'50%'", "'5px'", "'70%'", "'999'", "'none'", "'none'", "'3%'", "'absolute'",
                                    "'cover'", "'#00000000'",
                                    "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAMgAAADICAYAAACtWK6eAAAACXBIWXMAACE4AAAhOAFFljFgAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAACQlSURBVHgB7V1drFxXdf772metQIgiGhFYiTnONkkpJSmNeSFohxXkogvYB0/AjlUo4qJUqwPY10PLSKo7Ul1ISO4S4UETjvCQQGzBVJNpSKY5KG9KXOFUb2oTGE+yAmj8uhiQlvnN2989ws4dTMKs5fTV2VC2TyLh+tSsvhYzRT4GwGC4/YsFmlXpLWCSLH9qr5tNaAyDL4QthnKDw8F74WfPT+JfQqpj+t/1cMlZvKd2N1eCdWQkR4mJPbjfe44tZbUWfpo4ZWVlZV/fYE14n7qRMGTzlvcYlnS+DZEiq7r9G0jPnSyUpGahEAllVsIaklVXDX1GkXcPbvYCr3vtNNEzNzeDnAPGcNlUPyn2dvsVjxkkhD1f+Cdfi+SmXoTkhqEDT84X28jfOYwa9Kx9hd5ZW2e9NWdY0kAF9vUDvgStpnwuxFkxyJEr3RQ9u0oDxQNNNk+tkoEpVpQhN3+g4pP8Zhf8+MMB+nuR9LEXsuWgPQLGdI2y2TkNIbQDE9IDkFSPdXKPxQM+MrWYMD0U+KCKzM0/G0/fdvB8ybP3bnVC5Um8PQOZcOrFhuGdSGTMnM2I7DeYQEthGbt1mEg4SIQd9VU5uj3rA1X3VX7wGAHhlkBBrpTe2mxAGSMC9bv1Q6gqbAyjFOGyPTxqD6BAgqtfcNIL1VsqEHQ0uqp7A1Yl0ebaxOXZ+zu/a2pLhPIqLL5dcYN5Y0W2BK4o9zqtEmKt1a2LBSrXE/+l5ak9B+xl7vqKcwgOa2HZyTpOJBRPfQ6hmVB8tZd0aKA0cBZ7lz5bPCRdOeFCg+J+sh9Uo9jvO3eO0QKpvWSqJ6MYXpwHd7/lZo/RtOnadsAcQhzvjAz9QyoJxr3EkEr1YhZN6nYfwVPUH+JVqEfBNqT+7BrZL/nzdMifNV+t+tkhdvBN2G8E4sB4+v5S4/bC6/JE3o+mkQTQ9/V2iP/2+xFZd4fqQHu5m9gJQt5/Ytnwr5oW5GO1YeFjKqf3TH8P8AjrV/nEWtFAGU3K+8l74RyD8jAsrdEJJ6Kqyu3gRpmcy4Vcch+YhSv7wDUmc0rLK8S9NkBu7UnBZG2b6gZVyzvcWoUCy4+9tUKWBDCaMK6l+uwzWPG4j5cxkllakKZx3aYqj8yxqXu0sAr9IeRJcXpBOKugBBmcPMSB/JSPTxx4D0XwCqSTyyZKQQdJkLrPWKDhjtfC+CZYr+5cyYFGlllT6Ylew/BEK5KCyFRfDcLP6v5VxIj+11LvWvB8y3SkU+gSs0JaiA4cSRqixQ3Qp8ClKpIB4QfECzFvQjQrOn5zmOi1tuvJhi5MNaaZ/mjn9BYnTV8R/dZiVE0f/vSfz5jB/c5gIiQfz8vSeRIHKT6b9cc5j6tkSYTSoTnOPStSPH4J2zE4Jb+qVEYY7VHH0ZXzG2rIUq6/Hs+wHsn6+ciUD+HXjaXqD4k9oHsoBx0yi/xX0x/0YCH9nBpAtNsoGWDRvHqCb9ioQ8aJmmnrq+z4RTy2ihAnuNIX7SKQ5bkuUgqehSwiEkXGW5HbtHZ2HNXcHZ2RAZSUeaPNtxLrIcwLtVfvbVbd9O8IJWO+aXWWbHeTJNE7lh7vHHpnOQcBUWwbcupLBUJjgrdLNN5CmxuFyy1LdtpulQcyuJ4YFtbTpUSwRG0KXAUDmKzZYOKfvGtxN/fSHkXCRLBJlH2SfGfhpZNhm70MeG2sQhIlgq6/6hH3HFjRhCxeREUlR/58f6rRgbCq/dL6MuYIbsmH1mT/O9zT3n9PKMYabXR0FNQ0pgazZE3PzwM9P/Zy+/3lwTm5JSHWsa1Ds38M4AjBEA0ZOsqOqEtM+gUJA+XnC7cZ5Wot4/3lXq0W9kGY2sz+BzmT76ETwd7n4e2Irj1b5xYN0CnoGSbNPfDY1LLsNv6vLmTkS9iyj82OhKxhIqdBbbaHzDVOo/l1ca9OlLbbBrvhoocLdLxYzrVpw3t5XxpXNlzpXEZMNZP5Er4FwVGwxm+5xB/DQ6D9MlB2vNDOfvoVFbLDR7jcUczPpfgOWOXpDIhhOgZKzdsQO9VOUPfmvU3fU46bo7DTLTf/HYaJYRtBf/pcopdKp2x9uCixlQrZBBz+rBuYtfqBTV1ESKb9ukAjdmJrMrZGY1hXY6TqPHqN0HNAwS9jtRNSfTMu9QpQxeG6VgyvnH9XpHiC1V0Gs1p+yEdxd+VeMMDhXnWUFVYxf4TCTiRvPhAYhoAMQljHg+TjL+S5lJ0KhUakR9DMBwX+UcZ5/Ftpe2zBAV9OBCwVW6ftlM7D//Sy6M7jlCb/gqc10cKH0/gAxY7XnQXkezsY4dMDkLLDW7rkzgQzk4ggTFLvrdMiBHxQB8rydgl5OdSe+9Yqt2jPNFVxq+ynYUVjBTMJKvX0rb7KRGbf+C5bdxAXeDiZULoBOZ2fbfttuVbpG8VnvK1MmFm6xUG1R8gH3zXgFIH5AlSSQUO/Q+yMwtcjFmp1epAgNYU7v9ek9PofHPp5E+IfDlD0GbPzp3olDXNEQ7W5sNWKDhTwQVvjHU1CRiZ+dLo1K7jcmiuHavcbLjhXfozh/f5Hr0cx/PhDLT7Kf6dYnyKx7+1bDFO+dY0tsQR+Q9BT2XHoitg1k10RtQG7vmZUQcAh0W+MfVPXA/TbpdqBjRRxDhppUXZ26Mc6OJGaPOZY5IbD5Q4DzPMaVzAgaWDmlDLpKIKrrrtFTQR+/jkH+SApg20w8pSYtr0FbEjc9QfDPMX74FYVOaXLVCyHNZJ1Vfmu9oudb7tuwaIirwaoVK9MbDc2AUUYX1jcR7A3U5EGmXfHHAbYL8zFBeDESSsdFuTHVYDEPoOlc18pDmAzaz/h3T58vrBOaN5OrGBGdnIsVe36BVq1ksYf7xBpMm9MnEgtM8mZ6xQwsxHFpL+pvBGLoo3tlM5SLmODGBvfKIh+V5X1uyJLTmflq5EqrcbPz/QJPO2dyfJW6iy+B3I1lGz2WZt2hZ/MuQeZ/Z+8ROkvyCdqNxNDDd/bA5DW7NrQ71TP0+1GIr2evP8u+ABZFtO7/ql7YmsqSd/gyr/F4PPyizTU6kbUnvnxw+MWqwZ3bZgW/CLbPNoQjGBTqD7k0l2bnCHkk/Aenk7C2XQA+ToF/KUiQKjkO+qtmb6G84gCUhNbw+kY+pvSsLexrmUYrJ4fNJ+CBMvJyUz/VePI7G/w4UyGeQaV98OVZfyTd+Zda/S2J71TFM/WyJCcXbB2Sh7UbOZo/i0SSnlTOeKWdx1PEQ9+lPzzYCQg+uvfAt+J1wGMYEz0TCmHc2xW28iQ4QNTvpULoODkRNM8uD1ijmLsOQXiHeAKkhzEoVyROJi0Dns25v6t4fXVBdzTFQfMtuBbv/8Q1RfORw9TpXhp2FYstj3pTvbzH2/X7pJ5bKFgJHtE1S+b4BtY2ZZwIedK7YfPSkmL4F3HMeozMlCe4g2ewmcsQD8I1K1m25a7h1CNvyDb6lNf1j+Ty2XjCG7Kan/ilBSpKibPMIc5OoE+NYg0d4GwFkzYgQ9aogZhgoEsPbkamU9hJj2b+DUXimJqeDm2T4dFCCB5zRtgc4Z+qHRSK7NfhmLqRuxwCfTtpxjcoefOUG71ifqJnEJnlYLW9OK7+0yHbdQX6QfqFiBOVxEBTnSNLOjh0eQdXZ71YeowTd1MXoUdRxL8UC2DXMyGIL6TQoI/5FqBPt45nqW5nLqVjEAuhGk0oSrLY+o+lcB6uU7TFeY5gw3WOSpdYEeNVGhY6M2xx1VdsM6f6lxVdJnrKuZ6eRUZ7XdY2fy6nn6A6NNKB+bOjGZq8zU3f5dv6JKtZ/IlxVdhlFtPqnWNDkmP7bXC0BRxJ1RfzlNerc2dv3gRa7EYTDVDjZoK11DrtEt6YAFnOfAh4vvEgqSKSDfCJBA5sBinrGsuy2M0Ifnyk5Oe5EyQNk7dg0CxFQT2fUo+mr8sbRQpeY4CwIUEsjV8j8GSp0BEO+WbJ1qZ0xFJjQGSlYwz4J+E0V9xE34GaBwlKxEKxGZfy1qfUBDH8zI0C3Ne/kKxKNaTqqBNR0Mn3WGqkzQKzOoLVtyHhTH6yDcmrpwQ1Tn1nV5UPnZ+61hcq9NJmRDYn1FaqkkS/8Mm+VjC2HdwEX65TtNyULQJDhQ3ob91zFg+bLaR95uw2TDYjOv2TJjMcnCgmmljmkXxTu7FNwlR5HiRBQH0Yd5mGlkiF8YcbrzYkULk2F3tr1NnBzYx1NJaCnQKHPfVkeHRgCx8Uo7zsx6iJbvWm/kJHuvcBtEu2HJ5rDt9mD0T5aSfvPTWdSFVZqmdxU91XxkzP1XqBMrqWKqsCaz4ZBdpYmfrz9eXm+SnwrGZ6nzeN3Ot5fyTHRzqrsUX5JmyeJ/XvBvlr7xHhMHAMA==)'",
                                    "'click'", "2"))
                        }
                    }
                }
                // Media type code detected from the loaded resource URL
                var showButton = 0
                // The chain gives each URL at most one code, and the first pattern that matches
                // wins. For example, ".../videos/x/hls/a.m3u8" on the pinimg video host gives 103,
                // while ".../a_audio.m3u8" matches nothing and stays 0.
                if (str.startsWith("https://www.dailymotion.com") && str.contains(".m3u8")) {
                    showButton = 101
                } else if ((str.startsWith("https://i.pinimg.com/originals") || str.startsWith("https://i.pinimg.com/736x")) && (str.contains(".png") || str.contains(".jpg"))) {
                    showButton = 102
                } else if (str.startsWith("https://v1.pinimg.com/videos") && str.contains(".m3u8") && !str.contains("w.m3u8") && !str.contains("_audio.m3u8")) {
                    showButton = 103
                } else if (str.startsWith("https://www.imdb.com/video")) {
                    showButton = 104
                } else if (str.startsWith("https://img-9gag-fun.9cache.com/photo/") && ((str.contains("svvp9.") || str.endsWith(".mp4")) && !str.contains("youtube.com"))) {
                    showButton = 105
                } else if (str.startsWith("https://dms.licdn.com/playlist/vid") && !str.contains("youtube.com")) {
                    showButton = 106
                } else if ((str.startsWith("https://www.fandom.com/") || str.contains("www.fandom.com")) && str.contains("videoId=")) {
                    showButton = 108
                } else if (str.startsWith("https://videos-cloudflare.jwpsrv.com") && str.contains("/videos/") && str.endsWith(".ts")) {
                    showButton = 109
                }
                // Code 101 turns loading on, stores the playlist URL in shareText and runs
                // DailymotionLoader on IO in the fragment's lifecycleScope, so the job is
                // cancelled when that lifecycle is destroyed.
                if (showButton == 101) {
                    fragment.setLoadingAsync(true)
                    fragment.shareText = str
                    val fileName = "Dailymotion-" + System.currentTimeMillis()
                    fragment.lifecycleScope.launch(Dispatchers.IO) { DailymotionLoader(fragment, fileName, fragment.referer).load() }
                } else if (showButton == 102) {
                    // Codes 102, 104, 105 and 106 each post SearchRunnable with this resource URL
                    // and modes 1, 2, 3 and 4, after 700, 300, 100 and 300 ms respectively.
                    Handler(Looper.getMainLooper()).postDelayed(SearchRunnable(fragment, str, 1), 700)
                } else if (showButton == 103) {
                    fragment.shareText = str
                    // This throttles on the elapsedRealtime clock. With a 3000 ms interval and a
                    // last fetch at 10000, a playlist seen at 12000 is skipped; one at 13000
                    // starts a fetch and moves lastPostDataTime to 13000.
                    if (SystemClock.elapsedRealtime() - fragment.lastPostDataTime >= fragment.postDataIntervalMs) {
                        fragment.lastPostDataTime = SystemClock.elapsedRealtime()
                        if (fragment.shareText != null) {
                            // Replacements ignore case and apply to every occurrence. For example,
                            // ".../videos/iht/hls/ab.m3u8" becomes ".../videos/iht/720p/ab.mp4".
                            val replace1 = str.replace("hls", "720p", true)
                            val replace = replace1.replace(".m3u8", ".mp4", true)
                            val str5 = "Pinterest-" + System.currentTimeMillis() + "_720"
                            // The URL-bar text saved here is what doUpdateVisitedHistory's
                            // code-103 branch compares against.
                            fragment.userAgent = fragment.binding?.urlBar?.input?.text.toString()
                            fragment.setLoadingAsync(true)
                            fragment.pendingItems.clear()
                            fragment.lifecycleScope.launch(Dispatchers.IO, block = PinterestVideoCoroutine(null, replace, str5, fragment) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                    }
                } else if (showButton == 104) {
                    Handler(Looper.getMainLooper()).postDelayed(SearchRunnable(fragment, str, 2), 300)
                } else if (showButton == 105) {
                    Handler(Looper.getMainLooper()).postDelayed(SearchRunnable(fragment, str, 3), 100)
                } else if (showButton == 106) {
                    Handler(Looper.getMainLooper()).postDelayed(SearchRunnable(fragment, str, 4), 300)
                } else if (showButton == 108) {
                    val fileName = fandomMediaBase(fragment)
                    // Given "...?videoId=abc&x=1", this yields "abc". If "videoId=" were missing,
                    // the whole URL would be kept, and it would be cut at its first "&".
                    val videoId = str.substringAfter("videoId=", str).substringBefore("&")
                    Handler(Looper.getMainLooper()).postDelayed(SearchQueryRunnable(fileName, videoId, fragment), 200)
                } else if (showButton == 109) {
                    // For ".../videos/XyZ12-720.ts" the part after "/videos/" is "XyZ12-720.ts",
                    // and the id below becomes "XyZ12".
                    val str9 = str.substringAfter("/videos/", "")
                    // The segment's media id (before "-") names the player data, fetched from the same address as above.
                    val str10 = fandomMediaBase(fragment) + str9.substringBefore("-")
                    // This scope is created per call and is not tied to the fragment's lifecycle,
                    // so every matching segment load starts its own loader that is not cancelled
                    // with the fragment.
                    CoroutineScope(Dispatchers.IO).launch(block = FandomListLoader(null, str10, fragment))
                }
            }
            else -> super.onLoadResource(webView, str)
        }
    }

    /** Fandom's player data address, before the media id: the setting "fandomMediaBaseUrl" (a test's local server), else R.string.loading. */
    private fun fandomMediaBase(fragment: BrowserFragment): String =
        StoriesStore.prefs?.getString("fandomMediaBaseUrl", null) ?: fragment.getString(R.string.loading)

    /**
     * Kind 1 stores cookies, kind 2 hides the login spinner and kind 3 runs the browser's
     * end-of-page work. Other kinds only call super.
     */
    override fun onPageFinished(webView: WebView, str: String) {
        when (kind) {
            1 -> {
                super.onPageFinished(webView, str)
                // Each finished page overwrites "FbCookiesIdInstaDownload" with that page's
                // cookies. If getCookie returns null, putString with null removes the key.
                val cookie = CookieManager.getInstance().getCookie(str)
                StoriesStore.prefs?.edit()?.putString("FbCookiesIdInstaDownload", cookie)?.apply()
                (target as ActivityFbLogin).binding.progressBar.visibility = View.GONE
            }
            2 -> {
                super.onPageFinished(webView, str)
                (target as ActivityXLogin).binding.progressBar.visibility = View.GONE
            }
            3 -> {
                super.onPageFinished(webView, str)
                // A fresh IO scope is launched with SessionCookieCoroutine for every finished
                // page.
                CoroutineScope(Dispatchers.IO).launch(block = SessionCookieCoroutine(str, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val fragment = target as BrowserFragment
                fragment.binding?.progressBar?.visibility = View.GONE
                // This re-enables the URL bar that onPageStarted disabled, ending the locked state
                // for this load.
                fragment.binding?.urlBar?.input?.isEnabled = true
                if (fragment.initialUrl?.startsWith("https://m.facebook.com/", false) == true) {
                    val sharedPreferences = fragment.preferences.prefs
                    // valueOf is read before the reset below, so the check after it sees fb_login
                    // as it was. If fb_login was true and the reset runs, it ends as false; on the
                    // next finished m.facebook.com page the stored false lets it be set back to
                    // true.
                    val valueOf = sharedPreferences?.getBoolean("fb_login", false)
                    // For m.facebook.com addresses other than the three listed entry points,
                    // errorMessage is emptied, fb_login is set to false and the named cookies are
                    // set to empty values on .facebook.com.
                    if (!(fragment.initialUrl?.startsWith("https://m.facebook.com/?_rdr", false) == true || fragment.initialUrl?.startsWith("https://m.facebook.com/home.php", false) == true || fragment.initialUrl?.startsWith("https://m.facebook.com/?stype=lo&jlou", false) == true)) {
                        fragment.errorMessage = ""
                        fragment.preferences.putBoolean("fb_login", false)
                        val instance = CookieManager.getInstance()
                        instance.setCookie(".facebook.com", "locale=")
                        instance.setCookie(".facebook.com", "datr=")
                        instance.setCookie(".facebook.com", "s=")
                        instance.setCookie(".facebook.com", "csm=")
                        instance.setCookie(".facebook.com", "fr=")
                        instance.setCookie(".facebook.com", "lu=")
                        instance.setCookie(".facebook.com", "c_user=")
                        instance.setCookie(".facebook.com", "xs=")
                    }
                    if (valueOf != true) {
                        fragment.preferences.putBoolean("fb_login", true)
                        // errorMessage is loaded only when it is non-empty, so it is never loaded
                        // right after the reset above cleared it.
                        if (fragment.errorMessage.isNotEmpty()) {
                            fragment.loadUrlWithHeaders(fragment.errorMessage)
                        }
                    }
                } else {
                    val str2 = fragment.initialUrl
                    if (str2 != null && str2.startsWith("https://www.threads.net/", false)) {
                        // For threads.net navigations, loading is turned on and
                        // ActionRunnable(fragment, 13) runs 4 seconds later.
                        fragment.setLoadingAsync(true)
                        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(fragment, 13), 4000)
                    } else if (str.startsWith("https://vimeo.com/", false) && !str.contains("watch", false) && !str.contains("banner", false) && str.length < 40) {
                        fragment.shareText = str
                    }
                }
                // Runs only when "isAdtSiteInstaDownload" is true. The script comes from a
                // fragment field chosen by host, and mediaUrl serves two of the six hosts.
                val preferences = StoriesStore.prefs
                if (preferences?.getBoolean("isAdtSiteInstaDownload", false) == true) {
                    if (str.startsWith("https://www.pornhub.com/", false)) {
                        fragment.binding?.webView?.evaluateJavascript(fragment.mediaUrl.toString(), null)
                    } else if (str.startsWith("https://www.xvideos.com/", false)) {
                        fragment.binding?.webView?.evaluateJavascript(fragment.thumbnailUrl.toString(), null)
                    } else if (str.startsWith("https://www.youporn.com/", false)) {
                        fragment.binding?.webView?.evaluateJavascript(fragment.pageTitle.toString(), null)
                    } else if (str.startsWith("https://xhamster.com/", false)) {
                        fragment.binding?.webView?.evaluateJavascript(fragment.videoUrl.toString(), null)
                    } else {
                        if (str.startsWith("https://www.xnxx.com/", false)) {
                            fragment.binding?.webView?.evaluateJavascript(fragment.imageUrl.toString(), null)
                        } else {
                            if (str.startsWith("https://www.redtube.com/", false)) {
                                fragment.binding?.webView?.evaluateJavascript(fragment.mediaUrl.toString(), null)
                            }
                        }
                    }
                }
            }
            else -> super.onPageFinished(webView, str)
        }
    }

    /**
     * Only kind 3 adds work: it clears per-page scrape state and locks the URL bar until
     * onPageFinished.
     */
    override fun onPageStarted(webView: WebView, str: String, bitmap: Bitmap?) {
        when (kind) {
            3 -> {
                super.onPageStarted(webView, str, bitmap)
                val fragment = target as BrowserFragment
                // The reset runs when the header is showing or the bar holds a vimeo URL.
                // csrfToken lives on BrowserFragment itself rather than on this instance, so
                // clearing it affects every fragment that reads it.
                if (fragment.binding?.headerView?.visibility == View.VISIBLE || fragment.binding?.urlBar?.input?.text.toString().startsWith("https://vimeo.com/", false)) {
                    fragment.binding?.overlay?.visibility = View.VISIBLE
                    fragment.binding?.headerView?.visibility = View.GONE
                    fragment.title = ""
                    fragment.lastMediaUrl = ""
                    BrowserFragment.csrfToken = ""
                    fragment.cookies = ""
                }
                fragment.binding?.progressBar?.visibility = View.VISIBLE
                fragment.binding?.urlBar?.input?.isEnabled = false
            }
            else -> super.onPageStarted(webView, str, bitmap)
        }
    }

    /**
     * Kind 0 returns true only for store intent links, so the WebView skips them without opening
     * anything. Kind 1 loads every URL in the same WebView and reports it handled.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, str: String): Boolean {
        when (kind) {
            0 -> {
                return str.startsWith("intent://play.google.com/store/apps")
            }
            1 -> {
                webView.loadUrl(str)
                return true
            }
            else -> return super.shouldOverrideUrlLoading(webView, str)
        }
    }

    /**
     * Kind 2 loads every request into the login activity's WebView. Kind 3 always returns true, so
     * the WebView never navigates by itself and each link is loaded, handed off or dropped here.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        when (kind) {
            2 -> {
                webResourceRequest?.let {
                    ((target as ActivityXLogin).binding.webView as WebView).loadUrl(it.url.toString())
                }
                return true
            }
            3 -> {
                val fragment = target as BrowserFragment
                // initialUrl is set even for links dropped below, and a null request stores the
                // text "null".
                fragment.initialUrl = webResourceRequest?.url.toString()
                if (!webResourceRequest?.url.toString().startsWith("fb://", false) && !webResourceRequest?.url.toString().startsWith("blob:", false)) {
                    // Non-web schemes and app deep links are handed to other apps
                    if (webResourceRequest?.url != null && !webResourceRequest.url.toString().startsWith("http://", false) && (!webResourceRequest.url.toString().startsWith("https://", false) || webResourceRequest.url.toString().startsWith("https://click.snapchat.com/", false) || webResourceRequest.url.toString().startsWith("https://go.onelink.me/", false))) {
                        try {
                            // Because && binds tighter than ||, this matches either an intent link
                            // mentioning tiktok or any go.onelink.me link. It opens the market
                            // listing first and falls back to the web store page when no app
                            // handles market links.
                            if (webResourceRequest.url.toString().startsWith("intent", false) && webResourceRequest.url.toString().contains("tiktok", false) || webResourceRequest.url.toString().startsWith("https://go.onelink.me/", false)) {
                                try {
                                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.zhiliaoapp.musically")))
                                } catch (_: ActivityNotFoundException) {
                                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically")))
                                }
                            } else if (!fragment.binding?.urlBar?.input?.text.toString().startsWith("https://www.tiktok.com/", false) && !webResourceRequest.url.toString().startsWith("https://likee.onelink.me/", false)) {
                                if (webResourceRequest.url.toString().startsWith("intent://instagram.com/", false)) {
                                    try {
                                        // Instagram intents also post ActionRunnable(fragment, 11)
                                        // and then continue to the generic hand-off below.
                                        fragment.view?.post(ActionRunnable(fragment, 11))
                                    } catch (e: Exception) {
                                        Log.d("GeneralWebView__", "shouldOverrideUrlLoading " + e.message)
                                    }
                                }
                                // The link goes to another app in the BROWSABLE category, and the
                                // WebView stops and steps back. If no app accepts it, the
                                // exception skips those two steps and is logged below.
                                val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(webResourceRequest.url.toString()))
                                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                                fragment.context?.startActivity(viewIntent)
                                webView?.stopLoading()
                                webView?.goBack()
                            }
                        } catch (e2: Exception) {
                            ExceptionLogger.log(e2, StringBuilder("shouldOverrideUrlLoading "), "GeneralWebView___")
                        }
                    } else {
                        // Plain web links are reloaded through loadUrlWithHeaders using the
                        // initialUrl just recorded.
                        fragment.loadUrlWithHeaders(fragment.initialUrl.toString())
                    }
                }
                return true
            }
            else -> return super.shouldOverrideUrlLoading(webView, webResourceRequest)
        }
    }
}
