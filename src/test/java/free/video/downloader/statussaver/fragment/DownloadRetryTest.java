/*
 * Checks that a download survives a failed first response: the local server answers the first
 * request with 404 and the next with the full 200,000-byte body. After opening the Downloads page
 * and its in-progress tab, the test queues the download through DownloadsListTest's helper and
 * waits until the database lists one completed row. The file length and the request count then
 * show the body arrived whole after exactly one retry. The @After method stops the server and
 * Koin.
 */
package free.video.downloader.statussaver.fragment;

import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.completedRows;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.download;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.openDownloads;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.repository;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.waitFor;
import static org.junit.Assert.assertEquals;

import app.ui.actions.DownloadsFragment;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.activity.MainActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A download whose server fails its first answer, on a device with internet access (its own JVM: the downloader's state). */
@RunWith(RobolectricTestRunner.class)
public class DownloadRetryTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aFailedFirstAnswerIsRetriedAndTheDownloadFinishes() throws Exception {
        byte[] video = new byte[200_000];
        // Incremented from server threads, hence atomic; its final value of 2 shows exactly one
        // retry.
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/late.mp4", exchange -> { // 404 first, then the video
            if (requests.incrementAndGet() == 1) {
                // A length of -1 means no body follows; the exchange is closed at once so the
                // client sees only the 404 status.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(video); }
        });
        server.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        free.video.downloader.statussaver.TestHost.online();
        DownloadsFragment downloads = openDownloads(main);
        ((TabLayout) downloads.binding.optionViewE).getTabAt(1).select(); // "In progress"
        idle(1);
        File file = download(main, server, "/late.mp4", "late");
        // Waits up to 30 seconds of pumped looper time and forwarded service starts for the
        // completed row.
        waitFor(() -> completedRows(repository()).size() == 1, 30);
        assertEquals(video.length, file.length());
        // A third request would mean the successful answer was fetched again.
        assertEquals(2, requests.get());
    }
}
