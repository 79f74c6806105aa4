package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.TestHost.tap;
import static free.video.downloader.statussaver.TestHost.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sun.net.httpserver.HttpServer;

import app.ads.StoriesStore;
import app.batch.ui.PostPreviewSheet;
import app.dispatch2.CallbackDispatcher;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivityXLogin;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.twitterGraph.ImageStream;
import free.video.downloader.statussaver.xTwitter.TwitterCredentials;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Fetching a Twitter/X status link's video: the X sign-in screen stores the session from the page's cookies, the
 * home screen's Twitter entry opens TwitterLinkFragment, a status link
 * typed into it goes to the X API (TweetDetail, on a local server), the answer's single video stream is offered in
 * the post preview sheet, and saving it downloads the video. The screen's paste button reads a copied link: with no
 * session its sheet leads to the X sign-in screen, and once signed in the link is fetched.
 */
@RunWith(RobolectricTestRunner.class)
// drawn text, so that the sheet is laid out with the room it has on a phone
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TwitterLinkFragmentTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        TwitterCredentials.instance.csrfToken = "";
        TwitterCredentials.instance.cookie = "";
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** A local stand-in for the X API (TweetDetail of status 1234567890, a photo and a video) and its media; query gets the last request. */
    private String serve(byte[] video, String[] query) throws Exception {
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 7);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String videoUrl = base + "/ext_tw_video/1/pu/vid/1280x720/clip.mp4";
        String detail = "{\"data\":{\"threaded_conversation_with_injections_v2\":{\"instructions\":[{\"entries\":[{"
                + "\"entryId\":\"tweet-1234567890\",\"content\":{\"itemContent\":{\"tweet_results\":{\"result\":{"
                + "\"core\":{\"user_results\":{\"result\":{\"legacy\":{\"name\":\"Some One\","
                + "\"profile_image_url_https\":\"" + base + "/pic.jpg\"}}}},"
                + "\"legacy\":{\"full_text\":\"A clip\",\"extended_entities\":{\"media\":[{\"type\":\"photo\","
                + "\"media_url_https\":\"" + base + "/ext_tw_video/1/photo.jpg\"},{\"type\":\"video\","
                + "\"media_url_https\":\"" + base + "/thumb.jpg\",\"video_info\":{\"variants\":[{\"bitrate\":832000,"
                + "\"content_type\":\"video/mp4\",\"url\":\"" + videoUrl + "\"}]}}]}}}}}}}]}]}}}";
        server.createContext("/graphql/TweetDetail", exchange -> {
            query[0] = exchange.getRequestURI().getQuery() + " csrf=" + exchange.getRequestHeaders().getFirst("x-csrf-token");
            byte[] body = detail.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.createContext("/ext_tw_video/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (head) exchange.getResponseHeaders().add("Content-Length", String.valueOf(video.length));
            exchange.sendResponseHeaders(200, head ? -1 : video.length);
            try (OutputStream out = exchange.getResponseBody()) { if (!head) out.write(video); }
        });
        server.start();
        StoriesStore.prefs.edit().putString("xGraphqlBaseUrl", base + "/graphql/").commit();
        return base;
    }

    /** The X sign-in screen (opened with intent): the page has set the session cookies; the screen stores them and closes. */
    private static ActivityXLogin signIn(Intent intent) {
        CookieManager.getInstance().setCookie("https://www.twitter.com", "twid=u%3D42");
        CookieManager.getInstance().setCookie("https://www.twitter.com", "ct0=csrf-1");
        CookieManager.getInstance().setCookie("https://www.twitter.com", "auth_token=tok");
        ActivityXLogin login = Robolectric.buildActivity(ActivityXLogin.class, intent).setup().get();
        idle(11);
        return login;
    }

    /** The home screen's "Twitter" shortcut (BrowserFragmentAction kind 12 hands its host name on) opens the X link screen. */
    private static TwitterLinkFragment openXScreen(MainActivity activity) {
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        assertNotNull(home);
        new CallbackDispatcher(23, "Twitter", home).invoke(activity);
        idle(2);
        TwitterLinkFragment fragment = (TwitterLinkFragment) activity.getSupportFragmentManager().findFragmentByTag("loadTwitter");
        assertNotNull(fragment);
        return fragment;
    }

    /** Waits for the post preview sheet and for its media list. */
    private static PostPreviewSheet previewSheet() throws Exception {
        PostPreviewSheet sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            Thread.sleep(100);
            idle(1);
            if (ShadowDialog.getLatestDialog() instanceof PostPreviewSheet) sheet = (PostPreviewSheet) ShadowDialog.getLatestDialog();
        }
        assertNotNull("no preview sheet", sheet);
        assertTrue(sheet.isShowing());
        for (int i = 0; i < 50 && sheet.imageAdapter.getCurrentList().isEmpty(); i++) {
            Thread.sleep(100);
            idle(1);
        }
        return sheet;
    }

    @Test
    public void statusLinkOffersTheTweetsVideoAndSavesIt() throws Exception {
        byte[] video = new byte[4321];
        String[] query = new String[1];
        String base = serve(video, query);
        ActivityXLogin login = signIn(null);
        assertTrue(login.isFinishing());
        assertEquals(10001, shadowOf(login).getResultCode());
        assertEquals("42", StoriesStore.prefs.getString("userIDInstaDownload", ""));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        TwitterLinkFragment fragment = openXScreen(activity);

        ((AppCompatEditText) fragment.binding.inputField).setText("https://x.com/someone/status/1234567890?s=20");
        ((View) fragment.binding.downloadButton).performClick();
        PostPreviewSheet sheet = previewSheet();
        assertTrue(query[0], query[0].contains("\"focalTweetId\":\"1234567890\"") && query[0].endsWith("csrf=csrf-1"));
        assertEquals("Some One", ((TextView) sheet.binding.usernameText).getText().toString());
        assertEquals("A clip", ((TextView) sheet.binding.titleText).getText().toString());
        List<Object> listed = sheet.imageAdapter.getCurrentList();
        assertEquals(2, listed.size());
        String videoUrl = base + "/ext_tw_video/1/pu/vid/1280x720/clip.mp4";
        assertEquals(new ImageStream(videoUrl, video.length), listed.get(1));
        idle(1);
        androidx.recyclerview.widget.RecyclerView cells = sheet.findViewById(R.id.thumbnail_list);
        assertTrue("the post's video shows in the sheet", cells.getChildAt(1) != null && cells.getChildAt(1).isShown() && cells.getChildAt(1).getHeight() > 0);

        // a tap on the photo cell selects it (its box ticks) and enables Download; a second tap leaves it; a tap on the
        // video cell's box selects the video; Download saves it into the app's folder
        View save = (View) sheet.binding.actionButton;
        assertTrue(save.isShown() && !save.isEnabled());
        tap(cells.getChildAt(0));
        assertTrue(save.isEnabled() && ((android.widget.CompoundButton) cells.getChildAt(0).findViewById(R.id.checkbox2)).isChecked());
        tap(cells.getChildAt(0));
        assertTrue(!save.isEnabled());
        tap(cells.getChildAt(1).findViewById(R.id.checkbox2));
        assertTrue(save.isEnabled() && ((android.widget.CompoundButton) cells.getChildAt(1).findViewById(R.id.checkbox2)).isChecked());
        tap(save);
        File file = new File(Environment.getExternalStorageDirectory(), "Download/Story Downloader/clip.mp4");
        for (int i = 0; i < 100 && !(file.exists() && file.length() == video.length); i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void pasteButtonSignsInThenFetchesTheCopiedLink() throws Exception {
        byte[] video = new byte[4321];
        String[] query = new String[1];
        String base = serve(video, query);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        TwitterLinkFragment fragment = openXScreen(activity);
        View paste = (View) fragment.binding.pasteButton;

        // nothing copied: the screen's own "empty link" toast
        paste.performClick();
        idle(1);
        assertEquals(activity.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());

        // a copied x.com status link and no session yet: the sign-in sheet, whose button opens the X sign-in screen
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(
                ClipData.newPlainText("label", "Look: https://x.com/someone/status/1234567890"));
        paste.performClick();
        idle(1);
        View signInButton = ShadowDialog.getLatestDialog().findViewById(R.id.btnTwitterLTT);
        assertTrue(signInButton.isShown());
        signInButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityXLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(signIn(next).isFinishing());

        // signed in: the copied link, made a twitter.com link, is fetched and its video listed
        paste.performClick();
        PostPreviewSheet sheet = previewSheet();
        assertEquals("https://twitter.com/someone/status/1234567890", String.valueOf(((AppCompatEditText) fragment.binding.inputField).getText()));
        assertTrue(query[0], query[0].contains("\"focalTweetId\":\"1234567890\""));
        assertEquals(List.of(new ImageStream(base + "/ext_tw_video/1/photo.jpg", video.length),
                new ImageStream(base + "/ext_tw_video/1/pu/vid/1280x720/clip.mp4", video.length)), sheet.imageAdapter.getCurrentList());
    }
}
