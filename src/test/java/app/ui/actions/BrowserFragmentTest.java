package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.ads.AppUtils;
import app.ads.StoriesStore;
import free.video.downloader.statussaver.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The browser: the page script reports the page's videos; the browser lists them, shows its download button, and the
 * button opens the sheet to choose which to download.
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
    public void videosThatThePageReportsAreListed() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            try (OutputStream out = exchange.getResponseBody()) { out.write(new byte[4096]); }
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View container = activity.findViewById(android.R.id.content);
        BrowserFragment browser = new BrowserFragment();
        AppUtils.openWebFragment(activity, container, browser, false, site + "/page", "loadWebView");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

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

        // a device on a network with internet access
        android.net.ConnectivityManager network = activity.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        browser.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetFragmentMultiple")
                instanceof app.batch.ui.VideoSelectSheet);
    }
}
