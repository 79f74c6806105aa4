package app.ui.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.ads.AppUtils;
import app.ads.StoriesStore;
import app.batch.ui.VideoSelectSheet;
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

/**
 * The browser: the page script reports the page's videos; the browser lists them, shows its download button, and the
 * button opens the sheet to choose which to download; the video chosen there and the sheet's download action start the
 * download service, which writes the served video into the download folder.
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
        shadowOf(internet).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        browser.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        VideoSelectSheet sheet = (VideoSelectSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("DialogBottomSheetFragmentMultiple");
        assertEquals(1, sheet.selectedVideos.size());

        // the user selects the video ("select all") and taps the sheet's download action; the app asks for storage
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_IMAGES);
        sheet.binding.firstText.performClick();
        sheet.binding.thirdLayout.performClick();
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
    }
}
