package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.find;
import static free.video.downloader.statussaver.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.DialogFragment;

import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Links shared into the app (SEND text/plain to MainActivity, as the manifest declares): plain words open no empty
 * search; a Facebook and an Instagram link are read from their page (the page's HTML handed to the main screen's
 * hidden web view) and their videos, served by a local server, listed; a Twitter link opens in the browser.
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
            byte[] body = new byte[1234];
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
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

    /** Accepts the copied-link sheet, lets the hidden web view finish the page, hands it the page's HTML and waits for the download sheet. */
    private static List<GeneralVideoInfo> readPage(MainActivity activity, String link, String html, String sheetTag) throws Exception {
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
        sheet.dismissNow();
        return main.pendingDownloads;
    }

    @Test
    public void sharedTextReachesItsFetcher() throws Exception {
        String site = serveVideos();
        // a device on a network with internet access
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        // plain words: nothing opens, no empty search
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, share("funny cats")).setup();
        MainActivity activity = controller.get();
        idle(2);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loadWebView"));

        String fb = "https://www.facebook.com/watch/?v=77";
        controller.newIntent(share(fb));
        List<GeneralVideoInfo> found = readPage(activity, fb, "<html><body><div data-extra='{}' data-video-id='77' data-video-url='"
                + site + "/fb.mp4'></div></body></html>", "DialogBottomSheetFragmentFacebook");
        assertEquals(1, found.size());
        assertEquals(site + "/fb.mp4", found.get(0).videoLink);

        String ig = "https://www.instagram.com/p/AbC/";
        controller.newIntent(share(ig));
        found = readPage(activity, ig, "<html><body><article class='_aa6a _aatb _aatd _aatf'><video src='"
                + site + "/ig.mp4'></video></article></body></html>", "DialogBottomSheetFragment");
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
}
