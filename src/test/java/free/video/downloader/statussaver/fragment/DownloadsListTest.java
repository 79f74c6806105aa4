package free.video.downloader.statussaver.fragment;

import static free.video.downloader.statussaver.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import app.db.query.DownloadQueries;
import app.ui.actions.DownloadsFragment;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;
import free.video.downloader.statussaver.utils.SmartViewPager;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import status.StatusRepository;

/**
 * The download manager's lists and the player: a video the download service has fetched and recorded as completed
 * shows in the Downloads page's completed list; tapping it opens the player, which plays that file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp") // a tall screen, so that the placeholder layouts leave the list some height
public class DownloadsListTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void completedDownloadIsListedAndTappingItPlaysIt() throws Exception {
        // 1. a real download through the service, which records the finished video in the database
        byte[] video = new byte[50_000];
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 7);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(video); }
        });
        server.start();
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
        folder.mkdirs();
        Intent download = new Intent(RuntimeEnvironment.getApplication(), AdvanceDownloaderService.class)
                .putExtra("service_video_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4")
                .putExtra("download_file_path", folder.getAbsolutePath())
                .putExtra("download_file_title", "Twitter-clip")
                .putExtra("download_file_notify_id", 11);
        Robolectric.buildService(AdvanceDownloaderService.class, download).create().startCommand(0, 1);
        StatusRepository repository = (StatusRepository) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(StatusRepository.class), null, null);
        waitFor(() -> !completedRows(repository).isEmpty(), 30);
        VideoDetailsBucket recorded = completedRows(repository).get(0);
        File file = new File(recorded.getVideoPath());
        assertTrue(file.getPath(), file.exists());
        assertEquals(video.length, file.length());

        // 2. the main screen, bottom bar -> Downloads; its completed tab lists the video
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavigationHome);
        ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(1, false);
        idle(5);
        DownloadsFragment downloads = (DownloadsFragment) mainFragment.getChildFragmentManager().findFragmentByTag("f1");
        assertNotNull("the Downloads page is shown", downloads);
        ((TabLayout) downloads.binding.optionViewE).getTabAt(0).select(); // the "Completed" tab
        idle(1);
        assertEquals(0, ((SmartViewPager) downloads.binding.optionViewD).getCurrentItem());
        Fragment page = downloads.getChildFragmentManager().findFragmentById(R.id.downloads_completed_page);
        assertTrue("the Downloads page holds the completed list", page instanceof CompletedFragment);
        CompletedFragment completed = (CompletedFragment) page;
        RecyclerView list = (RecyclerView) completed.binding.recycler;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 10);
        assertEquals(recorded.getVideoPath(), ((VideoDetailsBucket) completed.adapter.items.get(0)).getVideoPath());

        // 3. tapping the row opens the player with the file
        list.getChildAt(0).performClick();
        idle(1);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertNotNull("tapping the row starts an activity", play);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), play.getStringExtra("url"));
        assertEquals(0, play.getIntExtra("position", -1));

        // 4. the player plays that file and shows its name
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        idle(1);
        assertNotNull(player.getPlayer());
        MediaItem item = player.getPlayer().getCurrentMediaItem();
        assertNotNull(item);
        assertEquals(file.getAbsolutePath(), item.localConfiguration.uri.getPath());
        assertTrue(player.getPlayer().getPlayWhenReady());
        assertEquals(recorded.getVideoName(), player.getVideoTitle().getText().toString());
        assertFalse(player.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static List<VideoDetailsBucket> completedRows(StatusRepository repository) {
        // the completed list's own query (CompletedFragment -> ActionInvoker 14), off the main thread as Room asks
        java.util.concurrent.FutureTask<Object> query = new java.util.concurrent.FutureTask<>(() ->
                DBUtil.performBlocking(repository.database.database, true, false, new DownloadQueries(20)));
        new Thread(query).start();
        try {
            return (List<VideoDetailsBucket>) query.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Background threads need real time; posted work needs the main looper to move on. */
    private static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
