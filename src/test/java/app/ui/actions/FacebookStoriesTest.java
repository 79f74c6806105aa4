package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.TestHost.tap;
import static free.video.downloader.statussaver.TestHost.find;
import static free.video.downloader.statussaver.TestHost.onScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import app.ads.StoriesStore;
import app.dispatch2.CallbackDispatcher;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivityFbLogin;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Facebook stories: the home screen's Facebook entry opens FacebookFragment, whose ProgressLoader reads the signed-in
 * user's stories page (setting "fbStoriesBaseUrl", a local server) into the row of story owners; tapping an owner's
 * picture reads that person's stories page, lists its media in the story grid, and a cell's worded download button,
 * shown within the screen, saves it. A typed post link's quality sheet saves the SD or the HD video, as chosen.
 */
@RunWith(RobolectricTestRunner.class)
// drawn text, so that the grid is laid out with the room it has on a phone
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FacebookStoriesTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void trayOwnerTappedListsTheirStoriesAndDownloadsOne() throws Exception {
        byte[] video = new byte[2345];
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 13);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String videoUrl = base + "/media/v/clip1.mp4?oh=a1&oe=b2";
        String photoUrl = base + "/media/p/photo2.jpg";
        String tray = "<html><body><a href=\"/stories/create/\">Create story</a>"
                + "<a href=\"/stories/1001/?source=tray\" aria-label=\"Ann Lee\"><img src=\"" + base + "/media/ann.jpg\"></a>"
                + "<a href=\"" + base + "/stories/1002/\" aria-label=\"Bob\"><img src=\"" + base + "/media/bob.jpg\"></a>"
                + "<a href=\"/stories/1001/\">Ann Lee again</a></body></html>";
        String annStories = "<html><script>{\"story\":{\"playable_url\":\"" + videoUrl.replace("/", "\\/").replace("&", "&amp;")
                + "\"},\"image\":{\"uri\":\"" + photoUrl.replace("/", "\\/") + "\"},\"again\":\"" + photoUrl + "\"}</script></html>";
        List<String> requests = new ArrayList<>();
        server.createContext("/stories/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(path + " " + exchange.getRequestHeaders().getFirst("Cookie"));
            }
            String page = path.equals("/stories/") ? tray : path.equals("/stories/1001/") ? annStories : "";
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(page.isEmpty() ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.createContext("/media/", exchange -> {
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            if (head) exchange.getResponseHeaders().add("Content-Length", String.valueOf(video.length));
            exchange.sendResponseHeaders(200, head ? -1 : video.length);
            try (OutputStream out = exchange.getResponseBody()) { if (!head) out.write(video); }
        });
        server.start();
        // the signed-in Facebook user (the Facebook sign-in would leave these)
        StoriesStore.prefs.edit().putString("fbStoriesBaseUrl", base + "/stories/")
                .putBoolean("fbLogInInstaDownload", true).putString("c_userInstaDownload", "4242").commit();
        CookieManager.getInstance().setCookie(base, "c_user=4242");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        assertNotNull(home);
        // the home screen's "Facebook" shortcut
        new CallbackDispatcher(23, "Facebook", home).invoke(activity);
        idle(2);
        FacebookFragment fragment = (FacebookFragment) activity.getSupportFragmentManager().findFragmentByTag("loadFacebook");
        assertNotNull(fragment);

        // the tray: the people with stories, each once, in page order
        RecyclerView owners = (RecyclerView) fragment.binding.leftArrow;
        waitFor(() -> owners.getAdapter() != null && owners.getAdapter().getItemCount() == 2);
        View ann = row(owners, 0).itemView, bob = row(owners, 1).itemView;
        assertEquals("Ann Lee", ((TextView) ann.findViewById(R.id.story_name)).getText().toString());
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.story_name)).getText().toString());
        synchronized (requests) {
            assertEquals("/stories/ c_user=4242", requests.get(0));
        }

        // tap Ann's picture: her stories fill the grid, each with a download button
        ann.findViewById(R.id.dp).performClick();
        RecyclerView grid = (RecyclerView) fragment.binding.facebookLeftContentRV;
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        synchronized (requests) {
            assertEquals("/stories/1001/ c_user=4242", requests.get(1));
        }
        assertEquals(View.VISIBLE, grid.getVisibility());
        @SuppressWarnings("unchecked")
        List<ModelStoryRes> stories = (List<ModelStoryRes>) ((app.download.ui.MultiViewAdapter) grid.getAdapter()).items;
        assertEquals(2, stories.size());
        assertEquals(videoUrl, stories.get(0).getUrl());
        assertEquals("clip1.mp4", stories.get(0).getFileName());
        assertEquals(photoUrl, stories.get(1).getUrl());
        assertEquals("photo2.jpg", stories.get(1).getFileName());
        // the first cell, as laid out in the grid, lies within the screen with its worded download button
        idle(1);
        View cell = grid.getLayoutManager().findViewByPosition(0), download = cell.findViewById(R.id.multi_view_7_image_view);
        assertTrue("cell within a " + grid.getHeight() + "px grid at y " + grid.getTop(), onScreen(cell) && onScreen(download));
        assertTrue(download instanceof free.video.downloader.statussaver.utils.LabeledImageView
                && activity.getString(R.string.label_download).contentEquals(download.getContentDescription()));

        // on a network with internet access, a tap on the first cell's download button saves the video
        free.video.downloader.statussaver.TestHost.online();
        tap(download);
        File file = new File(Environment.getExternalStorageDirectory(), "Download/Story Downloader/story_clip1.mp4");
        waitFor(() -> file.exists() && file.length() == video.length);
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }

    /**
     * A typed post link whose page lists no video while signed out: the sign-in sheet says why, its "Log in" opens the
     * Facebook sign-in screen, which closes once the page's session shows, and the Facebook screen shows signed in.
     */
    @Test
    public void unreadableLinkSignsInThroughTheSheet() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html><body>Log in to see this</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        FacebookFragment fragment = openFacebook(base);
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // the screen takes links with "https" and a Facebook host in them; this one is served by the local server
        ((TextView) fragment.binding.urlInput).setText(base + "/https/m.facebook/post/1");
        fragment.binding.buttonCopy.performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.label_why_log_in), ((TextView) sheet.findViewById(R.id.url_input_text_view_6)).getText().toString());
        sheet.findViewById(R.id.url_input_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        ActivityFbLogin login = Robolectric.buildActivity(ActivityFbLogin.class, next.intent).setup().get();
        // the page's cookies, as the screen's poll logs them to the console
        android.webkit.WebView web = (android.webkit.WebView) login.binding.webView;
        shadowOf(web).getWebChromeClient().onConsoleMessage(new android.webkit.ConsoleMessage("c_user=4242; xs=1", "", 1, android.webkit.ConsoleMessage.MessageLevel.LOG));
        assertTrue(login.isFinishing());
        shadowOf(activity).receiveResult(next.intent, android.app.Activity.RESULT_OK, null);
        idle(2);
        assertTrue(((android.widget.CompoundButton) fragment.binding.switchView).isChecked());
        assertEquals(View.VISIBLE, fragment.binding.rightPanel.getVisibility());
    }

    /**
     * A typed post link whose page lists an SD and an HD video: the quality sheet shows both bands worded with their
     * sizes, SD picked; a tap on a band picks it (the bands look different) and Download saves that one.
     */
    @Test
    public void postLinkSavesTheChosenQuality() throws Exception {
        byte[] sd = new byte[1500], hd = new byte[3000];
        java.util.Arrays.fill(hd, (byte) 7);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith("sd.mp4") ? sd : path.endsWith("hd.mp4") ? hd : ("<html><script>{\"browser_native_sd_url\":\""
                    + base + "/v/sd.mp4\",\"browser_native_hd_url\":\"" + base + "/v/hd.mp4\"}</script></html>").getBytes(StandardCharsets.UTF_8);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (head) exchange.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) { if (!head) out.write(body); }
        });
        server.start();
        FacebookFragment fragment = openFacebook(base);
        MainActivity activity = (MainActivity) fragment.requireActivity();
        ((TextView) fragment.binding.urlInput).setText(base + "/https/m.facebook/post/2");
        File file = new File(Environment.getExternalStorageDirectory(), "Download/Story Downloader/hd.mp4");
        for (int band : new int[] {R.id.right_panel, R.id.left_panel}) {
            fragment.binding.buttonCopy.performClick();
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.first_button) != null);
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            idle(1);
            android.view.ViewGroup hdBand = sheet.findViewById(R.id.right_panel), sdBand = sheet.findViewById(R.id.left_panel);
            assertEquals("HD" + "2.93 KB", words(hdBand));
            assertEquals("SD" + "1.46 KB", words(sdBand));
            assertTrue(onScreen(sheet.findViewById(R.id.label_text_view)) && onScreen(sheet.findViewById(R.id.first_button)));
            tap(sheet.findViewById(band));
            View picked = sheet.findViewById(band), other = band == R.id.right_panel ? sdBand : hdBand;
            assertEquals(activity.getDrawable(R.drawable.ic_selection_click_2).getConstantState(), picked.getBackground().getConstantState());
            assertEquals(activity.getDrawable(R.drawable.ic_selection_click).getConstantState(), other.getBackground().getConstantState());
            assertTrue(((android.graphics.drawable.GradientDrawable) picked.getBackground()).getColor().getDefaultColor()
                    != ((android.graphics.drawable.GradientDrawable) other.getBackground()).getColor().getDefaultColor());
            assertEquals(((TextView) ((android.view.ViewGroup) picked).getChildAt(1)).getText(), ((TextView) sheet.findViewById(R.id.label_text_view)).getText());
            tap(sheet.findViewById(R.id.first_button));
            byte[] saved = band == R.id.right_panel ? hd : sd;
            waitFor(() -> file.exists() && file.length() == saved.length);
            assertArrayEquals(saved, Files.readAllBytes(file.toPath()));
            file.delete();
        }
    }

    /** The Facebook screen from the home screen's shortcut, signed out, on a network with internet access. */
    private static FacebookFragment openFacebook(String base) {
        StoriesStore.prefs.edit().putString("fbStoriesBaseUrl", base + "/stories/").commit();
        free.video.downloader.statussaver.TestHost.online();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        new CallbackDispatcher(23, "Facebook", find(activity.getSupportFragmentManager(), HomeFragment.class)).invoke(activity);
        idle(2);
        return (FacebookFragment) activity.getSupportFragmentManager().findFragmentByTag("loadFacebook");
    }

    private static String words(android.view.ViewGroup band) {
        return ((TextView) band.getChildAt(0)).getText().toString() + ((TextView) band.getChildAt(1)).getText();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The list's row at a position, made and bound by the list's adapter (the test window leaves the lists too little
     * room to lay out every row).
     */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
