package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.find;
import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.TestHost.online;
import static free.video.downloader.statussaver.TestHost.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import app.ads.StoriesStore;
import app.dispatch2.CallbackDispatcher;

import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Links shared into the app (SEND text/plain to MainActivity, as the manifest declares): plain words open no empty
 * search; a Facebook and an Instagram link are read from their page (the page's HTML handed to the main screen's
 * hidden web view) and their videos, served by a local server, listed in their download sheet, whose row and Download
 * band start the download; a Twitter link opens in the browser. Pages
 * opened from a home tile: Threads, Fandom (its video id, or a stream segment of its player) and Dailymotion list their
 * videos and show the download button.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private String serveVideos() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String site = "http://127.0.0.1:" + server.getAddress().getPort();
            byte[] body = path.endsWith(".mp4") ? new byte[1234] : (path.startsWith("/v2/media/AbC123")
                    ? "{\"playlist\":[{\"title\":\"Clip\",\"image\":\"\",\"sources\":[{\"file\":\"" + site + "/f720.mp4\","
                    + "\"type\":\"video/mp4\",\"height\":720},{\"file\":\"" + site + "/f.m3u8\",\"type\":\"application/vnd.apple.mpegurl\"}]}]}"
                    : path.endsWith(".m3u8") ? ("#EXTM3U\n#EXT-X-STREAM-INF:NAME=\"480\",BANDWIDTH=800000,RESOLUTION=854x480,"
                    + "PROGRESSIVE-URI=\"" + site + "/d480.mp4\"\n" + site + "/d480.m3u8\n")
                    : "{\"posters\":{\"360\":\"http:\\/\\/127.0.0.1:" + server.getAddress().getPort() + "\\/p_360x360\"}}").getBytes();
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (head) exchange.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) { if (!head) out.write(body); }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A text shared from another app, sent to the activity that the system finds for it. */
    private static Intent share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, targets.size());
        return intent.setClassName(targets.get(0).activityInfo.packageName, targets.get(0).activityInfo.name);
    }

    /**
     * Accepts the copied-link sheet, lets the hidden web view finish the page, hands it the page's HTML and waits for the
     * download sheet; there the user picks the listed row and taps the sheet's worded download band, which starts the
     * download service.
     */
    private static List<GeneralVideoInfo> readPage(MainActivity activity, String link, String html, String sheetTag, int downloadBand) throws Exception {
        idle(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.resolution_sheet_button).performClick();
        MainFragment main = find(activity.getSupportFragmentManager(), MainFragment.class);
        WebView web = (WebView) main.binding.webView;
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, link);
        idle(6);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html));
        DialogFragment sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            Thread.sleep(100);
            idle(1);
            sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(sheetTag);
        }
        assertTrue(sheet.getDialog().isShowing());
        idle(1);
        View root = sheet.getDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView rows = root.findViewById(R.id.sheet_list);
        View row = rows.getChildAt(0);
        assertTrue(row.isShown());
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(1);
        View download = root.findViewById(downloadBand);
        assertTrue(onScreen(download));
        assertEquals(activity.getString(R.string.label_download), ((android.widget.TextView) ((android.view.ViewGroup) download).getChildAt(0)).getText().toString());
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES);
        while (shadowOf(activity.getApplication()).getNextStartedService() != null) ;
        download.performClick();
        String started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            idle(1);
            for (Intent next; (next = shadowOf(activity.getApplication()).getNextStartedService()) != null && started == null; ) {
                started = next.getStringExtra("service_video_url");
            }
        }
        assertEquals(((GeneralVideoInfo) main.pendingDownloads.get(0)).videoLink, started);
        if (sheet.isAdded()) sheet.dismissNow();
        return main.pendingDownloads;
    }

    @Test
    public void sharedTextReachesItsFetcher() throws Exception {
        String site = serveVideos();
        online();
        // plain words: nothing opens, no empty search
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, share("funny cats")).setup();
        MainActivity activity = controller.get();
        idle(2);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loadWebView"));

        String fb = "https://www.facebook.com/watch/?v=77";
        controller.newIntent(share(fb));
        List<GeneralVideoInfo> found = readPage(activity, fb, "<html><body><div data-extra='{}' data-video-id='77' data-video-url='"
                + site + "/fb.mp4'></div></body></html>", "DialogBottomSheetFragmentFacebook", R.id.sheet_select_all);
        assertEquals(1, found.size());
        assertEquals(site + "/fb.mp4", found.get(0).videoLink);

        String ig = "https://www.instagram.com/p/AbC/";
        controller.newIntent(share(ig));
        found = readPage(activity, ig, "<html><body><article class='_aa6a _aatb _aatd _aatf'><video src='"
                + site + "/ig.mp4'></video></article></body></html>", "DialogBottomSheetFragment", R.id.sheet_actions);
        assertEquals(1, found.size());
        assertEquals(site + "/ig.mp4", found.get(0).videoLink);

        // a Twitter status link: kept on the clipboard (for the X link screen) and opened in the browser
        String tw = "https://twitter.com/someone/status/123";
        controller.newIntent(share(tw));
        idle(2);
        assertEquals(tw, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        BrowserFragment browser = (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertEquals(tw, shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    /** Opens the page as a home screen tile does; the browser's web view loads the resources and finishes the page. */
    private static BrowserFragment open(MainActivity activity, String page, String... resources) {
        new CallbackDispatcher(23, page, find(activity.getSupportFragmentManager(), HomeFragment.class)).invoke(activity);
        idle(2);
        BrowserFragment browser = (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("loadWebView");
        WebView web = browser.binding.webView;
        for (String resource : resources) shadowOf(web).getWebViewClient().onLoadResource(web, resource);
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        return browser;
    }

    private static void waitForButton(BrowserFragment browser) throws Exception {
        for (int i = 0; i < 50 && browser.binding.actionButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertEquals(View.VISIBLE, browser.binding.actionButton.getVisibility());
    }

    @Test
    public void sitePagesListTheirVideos() throws Exception {
        String site = serveVideos();
        online();
        // the test's stand-in for the sites' names: https addresses are served by the local server
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws java.io.IOException {
                return new URL(site + url.getFile()).openConnection();
            }
        });
        StoriesStore.prefs.edit().putString("fandomMediaBaseUrl", site + "/v2/media/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);

        // Threads: the page's HTML lists its video; the loading ends and the download button shows
        BrowserFragment browser = open(activity, "https://www.threads.net/@someone/post/1");
        idle(5);
        shadowOf(browser.binding.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(
                new JSONObject().put("html", "<body><video src='" + site + "/th.mp4'></video></body>").toString()));
        waitForButton(browser);
        assertEquals(site + "/th.mp4", browser.pendingItems.get(0).videoLink);

        // Fandom: the player data of the page's video id lists its mp4 source
        browser = open(activity, site + "/www.fandom.com/wiki/Clip", site + "/www.fandom.com/player?videoId=AbC123&x=1");
        waitForButton(browser);
        assertEquals(1, browser.pendingItems.size());
        assertEquals(site + "/f720.mp4", browser.pendingItems.get(0).videoLink);

        // Dailymotion: the streams of the playlist, with the poster of the player metadata
        browser = open(activity, "https://www.dailymotion.com/video/x8abc", "https://www.dailymotion.com/player/metadata/video/x8abc",
                "https://www.dailymotion.com/cdn/manifest/video/x8abc.m3u8");
        waitForButton(browser);
        assertEquals(site + "/d480.mp4", browser.pendingItems.get(0).videoLink);
        assertEquals(site + "/p_360x360", browser.pendingItems.get(0).thumb);
    }

    /** The home tile "IG Save" opens Instagram in the browser; a post's download button (the page's "dataGet" bridge) lists its video. */
    @Test
    public void igSaveTileListsAPostsVideo() throws Exception {
        String site = serveVideos();
        server.createContext("/p/", exchange -> {
            byte[] body = ("{\"graphql\":{\"shortcode_media\":{\"__typename\":\"GraphVideo\",\"video_url\":\"" + site + "/ig.mp4\"}}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        online();
        StoriesStore.prefs.edit().putString("instagramBaseUrl", site + "/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        free.video.downloader.statussaver.fragment.HomeItemsFirstBreak home = find(activity.getSupportFragmentManager(),
                free.video.downloader.statussaver.fragment.HomeItemsFirstBreak.class);
        androidx.recyclerview.widget.RecyclerView tiles = (androidx.recyclerview.widget.RecyclerView) home.getBinding().recyclerView;
        View tile = tiles.getLayoutManager().findViewByPosition(1);
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        tiles.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        tiles.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(2);
        BrowserFragment browser = (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertEquals("https://www.instagram.com", shadowOf(browser.binding.webView).getLastLoadedUrl());

        ((app.ads.InstagramWebBridge) shadowOf(browser.binding.webView).getJavascriptInterface("dataGet"))
                .onData("_aatb", "https://www.instagram.com/p/AbC/");
        app.batch.ui.VideoSelectSheet sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            Thread.sleep(100);
            idle(1);
            sheet = (app.batch.ui.VideoSelectSheet) activity.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragmentMultiple");
        }
        assertEquals(site + "/ig.mp4", ((GeneralVideoInfo) sheet.selectedVideos.get(0)).videoLink);
        // the video comes ticked, so "Deselect all" shows; it gives way to "Select all", which ticks it again; then
        // the sheet's download: the download service gets the video
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES);
        View rows = sheet.binding.recyclerView;
        assertTrue(((androidx.recyclerview.widget.RecyclerView) rows).getChildAt(0).isShown());
        assertTrue(sheet.binding.secondText.isShown() && !sheet.binding.firstText.isShown());
        sheet.binding.secondText.performClick();
        assertTrue(sheet.binding.firstText.isShown() && !sheet.binding.secondText.isShown());
        sheet.binding.firstText.performClick();
        assertTrue(sheet.binding.secondText.isShown() && ((GeneralVideoInfo) sheet.selectedVideos.get(0)).selectedVideo);
        assertTrue(sheet.binding.thirdLayout.isShown());
        sheet.binding.thirdLayout.performClick();
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            idle(1);
            started = shadowOf(activity.getApplication()).getNextStartedService();
        }
        assertEquals(site + "/ig.mp4", started.getStringExtra("service_video_url"));
    }

    @Test
    public void fandomStreamSegmentShowsTheDownloadButton() throws Exception {
        String site = serveVideos();
        online();
        StoriesStore.prefs.edit().putString("fandomMediaBaseUrl", site + "/v2/media/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        // a Fandom page's player fetches a stream segment of media AbC123: its player data lists the mp4 source
        BrowserFragment browser = open(activity, site + "/www.fandom.com/wiki/Clip",
                "https://videos-cloudflare.jwpsrv.com/abc/videos/AbC123-1.ts");
        waitForButton(browser);
        assertEquals(site + "/f720.mp4", browser.pendingItems.get(0).videoLink);
    }
}
