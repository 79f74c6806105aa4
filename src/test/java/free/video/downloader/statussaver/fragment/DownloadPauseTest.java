/*
 * Drives real downloads from a slow local HTTP server through the app's in-progress list. Two
 * downloads are started so the list has two rows; one is paused and its file is checked to stop
 * growing. The toolbar's options sheet and the select-all box are then exercised, and finally the
 * paused download is resumed and must fetch the rest with a Range request. The helpers from
 * DownloadsListTest (download, waitFor, runFor, completedRows) alternate real sleeps with
 * Robolectric main-looper idling while the server threads send bytes. The @After method stops the
 * server and Koin so the next test starts a fresh application graph.
 */
package free.video.downloader.statussaver.fragment;

import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.completedRows;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.download;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.openDownloads;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.repository;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.runFor;
import static free.video.downloader.statussaver.fragment.DownloadsListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.download.ui.InProgressViewHolder;
import app.ui.actions.DownloadsFragment;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-progress list's pause and resume, its options sheet and its select-all box, on a device with internet access (its own JVM: the downloader's state). */
@RunWith(RobolectricTestRunner.class)
public class DownloadPauseTest {
    /**
     * Embedded JDK HTTP server bound to a free loopback port; it stays null if the test fails
     * before creating it, which is why stop() checks it.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        // Koin's global container outlives a single Robolectric test in the same JVM, so it is
        // stopped here and the next application start can register its modules again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void pauseHoldsTheFileAndResumeFinishesIt() throws Exception {
        // 1,500,000 zero bytes at 16,384 bytes per 20 ms is 92 chunks, about 1.84 s of sending
        // plus scheduling, long enough to pause mid-way.
        byte[] video = new byte[1_500_000];
        // Records each request's Range header in arrival order, as the string "null" when absent;
        // a copy-on-write list because server threads write while the test thread reads.
        java.util.List<String> ranges = new java.util.concurrent.CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/slow.mp4", exchange -> { // 16 KB every 20 ms; a range asks for the rest
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // Removes every non-digit, so a header "bytes=300000-" becomes offset 300000; without
            // a header the body starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (range != null) exchange.getResponseHeaders().add("Content-Range",
                    "bytes " + from + "-" + (video.length - 1) + "/" + video.length);
            // The declared length is what remains from the offset, e.g. 1,500,000 − 300,000 =
            // 1,200,000 bytes with status 206 for a range, or the full length with 200.
            exchange.sendResponseHeaders(range == null ? 200 : 206, video.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // The sleep between chunks keeps the transfer slow so the pause lands before the
                // end; when the client disconnects, the write throws and the catch below ends the
                // exchange.
                for (int i = from; i < video.length; i += 16_384) {
                    out.write(video, i, Math.min(16_384, video.length - i));
                    Thread.sleep(20);
                }
            } catch (Exception stopped) { /* the client went away */ }
        });
        server.createContext("/held.mp4", exchange -> { // a second download that stays in progress
            // Declares 10,000,000 bytes but sends at most 600 × 16,384 = 9,830,400 at one chunk
            // per 200 ms, about two minutes, so this row stays in progress for the whole test.
            exchange.sendResponseHeaders(200, 10_000_000);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 600; i++) {
                    out.write(new byte[16_384]);
                    Thread.sleep(200);
                }
            } catch (Exception stopped) { /* the client went away */ }
        });
        // A cached pool lets both handlers run at the same time; with no executor set, the server
        // handles exchanges one after another, and the slow download would wait behind the held
        // one.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        free.video.downloader.statussaver.TestHost.online();
        DownloadsFragment downloads = openDownloads(main);
        ((TabLayout) downloads.binding.optionViewE).getTabAt(1).select(); // "In progress"
        idle(1);
        // The in-progress page is fetched by its container id after the tab selection has been
        // idled.
        InProgressFragment inProgress = (InProgressFragment) downloads.getChildFragmentManager()
                .findFragmentById(R.id.downloads_in_progress_page);
        RecyclerView list = (RecyclerView) inProgress.binding.recyclerView;
        // The held download is queued first and its row awaited, so the list has one running row
        // before the slow one is added.
        download(main, server, "/held.mp4", "held");
        waitFor(() -> list.getChildCount() == 1, 20);
        File file = download(main, server, "/slow.mp4", "slow");
        // Waits until both rows exist and over 100,000 bytes are on disk, so the pause below
        // interrupts a transfer already under way.
        waitFor(() -> list.getChildCount() == 2 && file.length() > 100_000, 20);
        // Row order is not assumed: the row whose title reads slow is chosen, giving index 0 or 1.
        int slow = "slow".equals(String.valueOf(((android.widget.TextView) row(list, 0).titleText).getText())) ? 0 : 1;

        // pause: the file stops growing
        ItemBinding row = row(list, slow);
        ((View) row.pauseButton).performClick();
        // Two seconds let any in-flight chunk land before sampling; another two seconds with no
        // growth show the transfer stopped rather than slowed.
        runFor(2);
        long paused = file.length();
        runFor(2);
        assertEquals(paused, file.length());
        // The paused length must be short of 1,500,000, otherwise the resume would have nothing
        // left to request.
        assertTrue(paused < video.length);

        // the bar's options sheet: its three bands are on screen; Select, then both rows tick the select-all box,
        // unticking one unticks it
        ((View) downloads.binding.optionViewB).performClick();
        idle(1);
        // The options sheet is a Dialog; Robolectric's ShadowDialog returns the most recently
        // shown one.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View resumeAll = sheet.findViewById(R.id.third_option_2);
        assertTrue(free.video.downloader.statussaver.TestHost.onScreen(resumeAll));
        // The first option starts selection, after which the select-all box must be shown.
        sheet.findViewById(R.id.first_option_2).performClick();
        idle(1);
        android.widget.CheckBox all = downloads.binding.secondCheckBox;
        assertTrue(all.isShown());
        // In selection, a row tap toggles that row: one of two selected leaves select-all
        // unticked, both tick it, and unselecting the first unticks it again.
        list.getChildAt(0).performClick();
        idle(1);
        assertFalse(all.isChecked());
        list.getChildAt(1).performClick();
        idle(1);
        assertTrue(all.isChecked());
        list.getChildAt(0).performClick();
        idle(1);
        assertFalse(all.isChecked());
        // Back is pressed to leave the selection started above before the resume.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);

        // resume: the rest comes as a range, and the download ends under Completed
        row = row(list, slow);
        ((View) row.resumeButton).performClick();
        // Completion is judged by the database's completed rows, waited for up to 30 seconds.
        waitFor(() -> completedRows(repository()).size() == 1, 30);
        assertEquals(video.length, file.length());
        // Exactly two requests: the first with no Range, recorded as "null", and the resume, whose
        // header must start at the paused length, e.g. bytes=400000 when 400,000 bytes were on
        // disk.
        assertEquals(2, ranges.size());
        assertTrue(ranges.get(1), ranges.get(1).startsWith("bytes=" + paused));
    }

    /**
     * Binding of the view holder for a laid-out child; the cast holds for rows of the in-progress
     * list.
     */
    private static ItemBinding row(RecyclerView list, int at) {
        return ((InProgressViewHolder) list.getChildViewHolder(list.getChildAt(at))).binding;
    }
}
