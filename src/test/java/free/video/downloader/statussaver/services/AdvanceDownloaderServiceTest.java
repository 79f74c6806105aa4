package free.video.downloader.statussaver.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.RuntimeEnvironment;

/** The download manager: the service takes a video's address and title and writes the file into the folder given. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceDownloaderServiceTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void downloadsTheVideoIntoTheFolder() throws Exception {
        byte[] video = new byte[100_000];
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 31);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(video); }
        });
        server.start();
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
        folder.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceDownloaderService.class)
                .putExtra("service_video_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4")
                .putExtra("download_file_path", folder.getAbsolutePath())
                .putExtra("download_file_title", "Twitter-clip")
                .putExtra("download_file_notify_id", 7);
        Robolectric.buildService(AdvanceDownloaderService.class, intent).create().startCommand(0, 1);
        File file = new File(folder, "Twitter-clip.mp4");
        for (int i = 0; i < 100 && !(file.exists() && file.length() == video.length); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(file.exists());
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }
}
