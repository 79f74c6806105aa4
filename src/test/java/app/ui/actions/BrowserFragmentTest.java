package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.find;
import static free.video.downloader.statussaver.TestHost.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.StoriesStore;
import app.batch.ui.TabsBottomSheet;
import app.batch.ui.VideoSelectSheet;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.fragment.HomeItemsFirstBreak;
import free.video.downloader.statussaver.model.NewTabs;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;
import free.video.downloader.statussaver.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The browser, opened from the home screen's address field: the page script reports the page's videos; the browser
 * lists them, shows its download button, and the button opens the sheet to choose which to download (each with its
 * quality and size); the video ticked there by hand and the sheet's download action start the download service,
 * which writes the served video into the download folder. Also: the engine sheet of the home menu, Back and the close
 * button, the tabs sheet (also from the home screen) and its Close this tab and Close all tabs, the History page and
 * Back from it, and Most visited.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void videoThatThePageReportsIsChosenAndDownloaded() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] video = new byte[40_000];
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 7);
        server.createContext("/clip.mp4", exchange -> {
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            if (head) exchange.getResponseHeaders().add("Content-Length", String.valueOf(video.length));
            exchange.sendResponseHeaders(200, head ? -1 : video.length);
            try (OutputStream out = exchange.getResponseBody()) { if (!head) out.write(video); }
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        MainActivity activity = startMain();
        BrowserFragment browser = type(activity, site + "/page");
        assertEquals(site + "/page", shadowOf(browser.binding.webView).getLastLoadedUrl());
        // a page starting to load leaves the toolbar in place
        shadowOf(browser.binding.webView).getWebViewClient().onPageStarted(browser.binding.webView, site + "/page", null);
        assertEquals(View.VISIBLE, browser.binding.toolbarLayout.getVisibility());

        VideoListJsBridge bridge = (VideoListJsBridge) shadowOf(browser.binding.webView).getJavascriptInterface("VideoListJsBridge");
        bridge.onVideoListFetched("{\"name\":\"Clip\",\"web_url\":\"" + site + "/page\",\"thumbnail_url\":\"\","
                + "\"video_url_list\":[{\"video_url\":\"" + site + "/clip.mp4\",\"quality\":\"480p\"}]}");
        for (int i = 0; i < 50 && browser.binding.actionButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(1, browser.pendingItems.size());
        assertEquals(site + "/clip.mp4", browser.pendingItems.get(0).videoLink);
        assertEquals(View.VISIBLE, browser.binding.actionButton.getVisibility());

        browser.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        VideoSelectSheet sheet = (VideoSelectSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("DialogBottomSheetFragmentMultiple");
        assertEquals(1, sheet.selectedVideos.size());
        // the sheet's row shows the video's quality and size
        View row = row(sheet.binding.recyclerView, 0).itemView;
        settle();
        assertEquals("480p", ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertEquals("39.06 KB", ((TextView) row.findViewById(R.id.textView24)).getText().toString());

        // by finger: "Deselect all", the row ticked and unticked by hand, Download asks for a video; the row ticked
        // again and Download goes on (the app asks for storage)
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_IMAGES);
        View window = sheet.getDialog().getWindow().getDecorView();
        RecyclerView rows = (RecyclerView) sheet.binding.recyclerView;
        tap(window, sheet.binding.secondText);
        tap(window, rows.getChildAt(0));
        tap(window, rows.getChildAt(0));
        tap(window, sheet.binding.thirdLayout);
        assertEquals(activity.getString(R.string.select_at_least_one), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(window, rows.getChildAt(0));
        tap(window, sheet.binding.thirdLayout);
        android.content.Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            started = shadowOf(activity.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals(site + "/clip.mp4", started.getStringExtra("service_video_url"));
        // the download service writes the served video into the download folder
        Robolectric.buildService(AdvanceDownloaderService.class, started).create().startCommand(0, 1);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader/Clip.mp4");
        for (int i = 0; i < 100 && !(file.exists() && file.length() == video.length); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));

        // a video whose quality the page gives as a word ("HD") is listed at 720p
        bridge.onVideoListFetched("{\"name\":\"Clip\",\"web_url\":\"" + site + "/page\",\"thumbnail_url\":\"\","
                + "\"video_url_list\":[{\"video_url\":\"" + site + "/clip.mp4\",\"quality\":\"HD\"}]}");
        java.util.function.Supplier<String> last = () -> browser.pendingItems.isEmpty() ? null
                : browser.pendingItems.get(browser.pendingItems.size() - 1).videoResolution;
        for (int i = 0; i < 50 && !"720".equals(last.get()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("720", last.get());
    }

    @Test
    public void engineSheetOfTheHomeMenuBackKeyAndCloseButton() {
        MainActivity main = startMain();
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        // home menu, its search-engine entry, a finger on the Bing row, then the sheet's button
        home.binding.animationView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fourth_action_text).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        idle(1);
        tap(sheet.getWindow().getDecorView(), sheet.findViewById(R.id.radio_dialog_binding_linear_layout));
        tap(sheet.getWindow().getDecorView(), sheet.findViewById(R.id.radio_dialog_binding_button));
        assertEquals("Bing", home.getPreferences().prefs.getString("selectedEngine", ""));
        BrowserFragment browser = type(main, "funny cats");
        assertEquals("https://www.bing.com/videos/search?q=funny%20cats", shadowOf(browser.binding.webView).getLastLoadedUrl());

        // Back closes the browser and shows the home screen
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadWebView"));
        assertEquals(View.GONE, home.binding.secondaryButton.getVisibility());

        // so does the close button; the home screen's tiles then take taps (Google opens in the browser)
        type(main, "http://127.0.0.1:9/page").binding.closeImage.performClick();
        idle(1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadWebView"));
        RecyclerView tiles = (RecyclerView) find(main.getSupportFragmentManager(), HomeItemsFirstBreak.class).getBinding().recyclerView;
        tap(main, tiles.findViewHolderForAdapterPosition(2).itemView);
        browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertEquals("https://www.google.com/", shadowOf(browser.binding.webView).getLastLoadedUrl());
        // the tile's page hid the bottom bar; its X gives it back
        View bar = find(main.getSupportFragmentManager(), free.video.downloader.statussaver.fragment.MainFragment.class).binding.bottomBar;
        assertEquals(View.GONE, bar.getVisibility());
        tap(main, browser.binding.closeImage);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void backFromHistoryGivesTheHomeMenuBack() {
        MainActivity main = startMain();
        openHistory(main);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadHistory"));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(main, find(main.getSupportFragmentManager(), HomeFragment.class).binding.animationView);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mostVisitedSitesShowOnTheNextStartAndSeeMoreListsThem() {
        BrowserFragment browser = type(startMain(), "http://127.0.0.1:9/a");
        for (String site : new String[] {"http://127.0.0.1:9/a", "http://127.0.0.2:9/b", "http://127.0.0.3:9/c"}) visit(browser, site);
        // the next start reopens the last tab; its X shows the home page
        MainActivity main = startMain();
        ((BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView")).binding.closeImage.performClick();
        settle();
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        assertEquals(View.VISIBLE, home.binding.rightPanel.getVisibility());
        assertEquals(3, home.suggestionAdapter.getItems().size());
        home.binding.subtitleText.performClick(); // "See more"
        settle();
        HistoryFragment mostVisited = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag("loadHistory");
        assertEquals(4, mostVisited.historyAdapter.getItems().size()); // a month header and the three sites
    }

    @Test
    public void tabPickedFromTheHomeScreenOpensItsPage() {
        String site = "http://127.0.0.1:9";
        MainActivity main = startMain();
        visit(type(main, site + "/a"), site + "/a");
        openTabs(main).binding.refreshButton.performClick(); // new tab: the home screen
        idle(1);
        find(main.getSupportFragmentManager(), HomeFragment.class).binding.leftPanel.performClick();
        settle();
        TabsBottomSheet tabs = find(main.getSupportFragmentManager(), TabsBottomSheet.class);
        ((app.download.ui.ConstraintViewHolder) row(tabs.binding.tabsList, 1)).binding.cordinatorlayout.performClick();
        idle(2);
        BrowserFragment browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertEquals(site + "/a", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void closeThisTabThenCloseAllTabsLeavesOneHomeTab() {
        String site = "http://127.0.0.1:9";
        MainActivity main = startMain();
        visit(type(main, site + "/a"), site + "/a");
        for (String page : new String[] {"/b", "/c", "/d"}) {
            if (page.equals("/d")) {
                closeTabs(main, R.id.btn_yes_close); // "Close this tab": the current one, /c; the sheet lists the others
                TabsBottomSheet tabs = find(main.getSupportFragmentManager(), TabsBottomSheet.class);
                assertEquals(2, tabs.tabs.size());
                assertEquals(site + "/b", ((NewTabs) tabs.tabs.get(0)).getHostUrl());
                assertEquals(site + "/a", ((NewTabs) tabs.tabs.get(1)).getHostUrl());
                tabs.dismiss();
            }
            openTabs(main).binding.refreshButton.performClick(); // new tab
            idle(1);
            visit(type(main, site + page), site + page);
        }
        // "Close all tabs", of three: the home screen, whose tabs button counts one. The tabs' database work is held
        // until the sheet is gone, as on a slow phone.
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        app.tasks.TaskExecutor.inOrder(held, latch -> {
            try { held.await(); } catch (InterruptedException e) { throw new AssertionError(e); }
            return kotlin.Unit.INSTANCE;
        });
        closeTabs(main, R.id.btn_keep_it);
        held.countDown();
        settle();
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        assertEquals("1", home.binding.titleText.getText().toString());
        tap(main, home.binding.leftPanel);
        settle();
        TabsBottomSheet tabs = find(main.getSupportFragmentManager(), TabsBottomSheet.class);
        assertEquals(1, tabs.tabs.size());
        assertEquals("Home", ((NewTabs) tabs.tabs.get(0)).getHostUrl());
    }

    @Test
    public void twoTabsAndTheHistoryOfVisitedPages() {
        String site = "http://127.0.0.1:9";
        MainActivity main = startMain();
        visit(type(main, site + "/a"), site + "/a");
        // the tab counter opens the tabs sheet, whose new-tab button goes back to the home screen
        openTabs(main).binding.refreshButton.performClick();
        idle(1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadWebView"));
        BrowserFragment browser = type(main, site + "/b");
        visit(browser, site + "/b");
        TabsBottomSheet tabs = openTabs(main);
        assertEquals(2, tabs.tabs.size());
        assertEquals(site + "/b", ((NewTabs) tabs.tabs.get(0)).getHostUrl());
        assertEquals(site + "/a", ((NewTabs) tabs.tabs.get(1)).getHostUrl());
        // a tab's row switches to it; the other tab's delete icon closes that tab
        ((app.download.ui.ConstraintViewHolder) row(tabs.binding.tabsList, 1)).binding.cordinatorlayout.performClick();
        idle(1);
        assertEquals(site + "/a", shadowOf(browser.binding.webView).getLastLoadedUrl());
        tabs = openTabs(main);
        assertEquals(site + "/a", ((NewTabs) tabs.tabs.get(0)).getHostUrl());
        ((app.download.ui.ConstraintViewHolder) row(tabs.binding.tabsList, 1)).binding.ivDelete.performClick();
        idle(1);
        tabs.dismiss();
        tabs = openTabs(main);
        assertEquals(1, tabs.tabs.size());
        tabs.dismiss();

        // History (home menu) lists both pages, also on a new main screen; a row opens its page, a delete icon deletes it
        browser.binding.closeImage.performClick();
        idle(1);
        assertEquals(3, openHistory(main).historyAdapter.getItems().size()); // a month header and the two pages
        main = startMain();
        HistoryFragment history = openHistory(main);
        assertEquals(3, history.historyAdapter.getItems().size());
        ((viewholders.HistoryViewHolder) row(history.binding.suggestionList, 1)).binding.ivDelete.performClick();
        settle();
        assertEquals(2, history.historyAdapter.getItems().size());
        ((viewholders.HistoryViewHolder) row(history.binding.suggestionList, 1)).binding.itemLayout.performClick();
        settle();
        browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertEquals(site + "/a", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void bookmarkAddedFromTheBrowserMenuIsListedOpenedAndRemoved() {
        String site = "http://127.0.0.1:9";
        MainActivity main = startMain();
        BrowserFragment browser = type(main, site + "/a");
        visit(browser, site + "/a");
        browser.binding.menuImage.performClick(); // the browser's menu: "Add bookmark"
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_text_view).performClick();
        settle();
        browser.binding.closeImage.performClick();
        idle(1);
        // the home menu's Bookmarks page, titled, lists it under its month; its row opens the page
        find(main.getSupportFragmentManager(), HomeFragment.class).binding.animationView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action_text).performClick();
        settle();
        BookmarksFragment bookmarks = (BookmarksFragment) main.getSupportFragmentManager().findFragmentByTag("loadBookmark");
        assertEquals(main.getString(R.string.label_bookmarks), String.valueOf(bookmarks.binding.toolbar.getTitle()));
        assertEquals(2, bookmarks.items.size());
        row(bookmarks.binding.list, 1).itemView.findViewById(R.id.item_layout).performClick();
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadBookmark"));
        browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertEquals(site + "/a", shadowOf(browser.binding.webView).getLastLoadedUrl());
        // the browser menu's "Bookmarks": the row's delete icon removes it; the toolbar's arrow closes the page
        browser.binding.menuImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_text_view_2).performClick();
        settle();
        bookmarks = (BookmarksFragment) main.getSupportFragmentManager().findFragmentByTag("loadBookmark");
        row(bookmarks.binding.list, 1).itemView.findViewById(R.id.first_icon).performClick();
        settle();
        assertEquals(0, bookmarks.items.size());
        tap(main, bookmarks.binding.toolbar.getChildAt(1));
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadBookmark"));
    }

    @Test
    public void searchHistoryFiltersClearsAndItsArrowCloses() {
        String site = "http://127.0.0.1:9";
        MainActivity main = startMain();
        BrowserFragment browser = type(main, site + "/a");
        visit(browser, site + "/a");
        visit(browser, site + "/bird");
        browser.binding.closeImage.performClick();
        idle(1);
        HistoryFragment history = openHistory(main);
        history.binding.searchInput.setText("bird");
        settle();
        assertEquals(2, history.historyAdapter.getItems().size()); // the month and the one page
        history.binding.actionButton.performClick(); // clear all, confirmed
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, history.historyAdapter.getItems().size());
        assertEquals(main.getString(R.string.history), String.valueOf(history.binding.toolbar.getTitle()));
        tap(main, history.binding.toolbar.getChildAt(1));
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadHistory"));
    }

    /** The main screen on a later run, on a network with internet access. */
    private static MainActivity startMain() {
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        free.video.downloader.statussaver.TestHost.online();
        idle(5);
        return main;
    }

    /** Types an address or search words into the home screen's field and sends them; the browser opens. */
    private static BrowserFragment type(MainActivity main, String text) {
        AppCompatEditText field = (AppCompatEditText) find(main.getSupportFragmentManager(), HomeFragment.class).binding.playerView;
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle(2);
        BrowserFragment browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertNotNull(browser);
        return browser;
    }

    /** What the WebView reports of a page it shows (the test WebView loads nothing). */
    private static void visit(BrowserFragment browser, String url) {
        WebView web = browser.binding.webView;
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, url, false);
        settle();
    }

    private static TabsBottomSheet openTabs(MainActivity main) {
        ((BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView")).binding.countText.performClick();
        settle();
        return find(main.getSupportFragmentManager(), TabsBottomSheet.class);
    }

    /** The tabs sheet's close-tabs icon, then the question sheet's button, each by a finger. */
    private static void closeTabs(MainActivity main, int button) {
        TabsBottomSheet tabs = openTabs(main);
        tap(tabs.getDialog().getWindow().getDecorView(), tabs.binding.menuButton);
        Dialog question = ShadowDialog.getLatestDialog();
        idle(1);
        tap(question.getWindow().getDecorView(), question.findViewById(button));
        settle();
    }

    private static HistoryFragment openHistory(MainActivity main) {
        find(main.getSupportFragmentManager(), HomeFragment.class).binding.animationView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.third_action_text).performClick();
        settle();
        return (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag("loadHistory");
    }

    /** The row at position of a list, laid out. */
    private static RecyclerView.ViewHolder row(View view, int position) {
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A finger's tap at the middle of view's visible part, through the window. */
    private static void tap(MainActivity main, View view) {
        tap(main.getWindow().getDecorView(), view);
    }

    private static void tap(View window, View view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        view.getGlobalVisibleRect(visible);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, visible.exactCenterX(), visible.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, visible.exactCenterX(), visible.exactCenterY(), 0));
        idle(2);
    }

    /** Lets background database work and what it posts back finish. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
