/*
 * Robolectric tests for the Downloads page, the player, the floating player and the
 * download-location screen. Finished downloads come either from running AdvanceDownloaderService
 * against an embedded HTTP server or from completed(), which writes a file and inserts its row
 * directly; the tests then open the Completed or in-progress list, act on rows, menus and buttons,
 * and check files on disk, started intents and database rows. Downloads run on real threads while
 * UI work waits on Robolectric's paused main looper, so waitFor and runFor alternate real sleeps
 * with looper idling and hand started service intents to the one AdvanceDownloaderService kept in
 * the static service field. stop() clears that field, the server and Koin after each test; the
 * static helpers are shared with the pause and retry tests.
 */
package free.video.downloader.statussaver.fragment;

import static free.video.downloader.statussaver.TestHost.find;
import static free.video.downloader.statussaver.TestHost.firstOf;
import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.TestHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import app.db.query.DownloadQueries;
import app.ui.actions.DownloadsFragment;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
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

import status.StatusRepository;

/**
 * The download manager's lists and the player: a video the download service has fetched and recorded as completed
 * shows in the Downloads page's completed list; tapping it opens the player, which plays that file. The completed
 * row's menu renames (not onto another file's name) and hides, and the private row's menu unhides and deletes; the bar's Menu opens
 * the app menu; an image opens in the image pager; the player steps through the list and floats (the floating window's Next, Size and Close
 * shown inside it and acting), locks, turns, seeks and sets the volume from a drag; the
 * location screen enters folders, goes back up by its path bar and makes new ones.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsListTest {
    private HttpServer server;
    /**
     * Created by the first forwarded service start and reused for later ones, so every queued
     * download reaches the same service instance; static, so stop() resets it between tests.
     */
    static org.robolectric.android.controller.ServiceController<AdvanceDownloaderService> service;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        service = null;
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void completedDownloadIsListedAndTappingItPlaysIt() throws Exception {
        // 1. a real download through the service, which records the finished video in the database
        byte[] video = new byte[50_000];
        // A varying byte pattern fills the body; the checks below compare only the file's length.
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
        // The service is started directly with the URL on the local server's port, the target
        // folder, a title and a notification id as extras.
        Intent download = new Intent(RuntimeEnvironment.getApplication(), AdvanceDownloaderService.class)
                .putExtra("service_video_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4")
                .putExtra("download_file_path", folder.getAbsolutePath())
                .putExtra("download_file_title", "Twitter-clip")
                .putExtra("download_file_notify_id", 11);
        // create() and startCommand(0, 1) run onCreate and onStartCommand synchronously on the
        // test thread; the transfer itself goes on elsewhere, hence the wait below.
        AdvanceDownloaderService service = Robolectric.buildService(AdvanceDownloaderService.class, download).create().startCommand(0, 1).get();
        // a phone refuses a foreground notification without a small icon
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());
        // Koin's global container is asked for the StatusRepository by its Kotlin class with no
        // qualifier or parameters, as repository() does.
        StatusRepository repository = (StatusRepository) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(StatusRepository.class), null, null);
        // The completed query runs off the main thread; the wait polls it until one row appears or
        // 30 seconds pass.
        waitFor(() -> !completedRows(repository).isEmpty(), 30);
        VideoDetailsBucket recorded = completedRows(repository).get(0);
        // The file is located through the recorded row's path, and must hold the 50,000 bytes
        // sent.
        File file = new File(recorded.getVideoPath());
        assertTrue(file.getPath(), file.exists());
        assertEquals(video.length, file.length());

        // 2. the main screen, bottom bar -> Downloads; its completed tab lists the video
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        // The home fragment is found by its container id; bottom-bar tab 1 brings the Downloads
        // page.
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavigationHome);
        ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(1, false);
        idle(5);
        // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, so "f1"
        // is the page at position 1.
        DownloadsFragment downloads = (DownloadsFragment) mainFragment.getChildFragmentManager().findFragmentByTag("f1");
        assertNotNull("the Downloads page is shown", downloads);
        ((TabLayout) downloads.binding.optionViewE).getTabAt(0).select(); // the "Completed" tab
        idle(1);
        assertEquals(0, ((SmartViewPager) downloads.binding.optionViewD).getCurrentItem());
        Fragment page = downloads.getChildFragmentManager().findFragmentById(R.id.downloads_completed_page);
        assertTrue("the Downloads page holds the completed list", page instanceof CompletedFragment);
        CompletedFragment completed = (CompletedFragment) page;
        RecyclerView list = (RecyclerView) completed.binding.recycler;
        // Three conditions because the list fills asynchronously: an adapter attached, one item in
        // it and one child laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 10);
        // The adapter's first item must be the row the service recorded.
        assertEquals(recorded.getVideoPath(), ((VideoDetailsBucket) completed.adapter.items.get(0)).getVideoPath());

        // 3. tapping the row opens the player with the file
        list.getChildAt(0).performClick();
        idle(1);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertNotNull("tapping the row starts an activity", play);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the absolute path under "url" and the row index under "position"; the
        // default of -1 makes a missing extra fail.
        assertEquals(file.getAbsolutePath(), play.getStringExtra("url"));
        assertEquals(0, play.getIntExtra("position", -1));

        // 4. the player plays that file and shows its name
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        idle(1);
        assertNotNull(player.getPlayer());
        MediaItem item = player.getPlayer().getCurrentMediaItem();
        assertNotNull(item);
        // The current media item's URI path must equal the file's path, so the player is reading
        // the downloaded file.
        assertEquals(file.getAbsolutePath(), item.localConfiguration.uri.getPath());
        // playWhenReady shows playback was requested on start; the title view must show the
        // recorded video name.
        assertTrue(player.getPlayer().getPlayWhenReady());
        assertEquals(recorded.getVideoName(), player.getVideoTitle().getText().toString());
        assertFalse(player.isFinishing());
    }

    @Test
    public void rowMenuRenamesSharesAndDeletesTheFile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One completed row whose file clip.mp4 holds 4096 bytes.
        File clip = completed(1, "clip.mp4");
        CompletedFragment completed = completedList(main, 1);
        rowMenu(completed, 0, R.string.rename);
        answer(""); // an empty name is refused: the file stays
        assertTrue(clip.exists());
        File three = new File(clip.getParentFile(), "Three.mp4");
        // A 3-byte file named Three.mp4 sits beside the clip so a rename to Three collides; its
        // length still being 3 shows it was not overwritten.
        java.nio.file.Files.write(three.toPath(), new byte[3]);
        rowMenu(completed, 0, R.string.rename);
        answer("Three"); // another file's name is refused too: neither file changes
        assertTrue(clip.exists());
        assertEquals(3, three.length());
        rowMenu(completed, 0, R.string.rename);
        answer("holiday");
        // The extension is kept: answering holiday yields holiday.mp4 in the same folder.
        File renamed = new File(clip.getParentFile(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(clip.exists());
        // the row now plays the renamed file
        waitFor(() -> renamed.getPath().equals(((VideoDetailsBucket) completed.adapter.items.get(0)).getVideoPath()), 10);
        ((RecyclerView) completed.binding.recycler).getChildAt(0).performClick();
        idle(1);
        // Tapping the row after the rename must start the player with the new path.
        assertEquals(renamed.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // share sends the file; delete removes it and its row
        rowMenu(completed, 0, R.string.share);
        // Share starts a chooser; the ACTION_SEND intent is inside its EXTRA_INTENT, and the
        // stream's string form must end with the new file name.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("holiday.mp4"));
        rowMenu(completed, 0, R.string.delete);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_first_button).performClick(); // "OK"
        // Delete must remove both the file and the row, within 10 seconds.
        waitFor(() -> !renamed.exists() && completed.adapter.getItemCount() == 0, 10);
    }

    @Test
    public void rowMenuHidesAVideoInThePrivateFolderAndItsMenuUnhidesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The private copy is the clip's name without its extension in the same folder, clip.mp4
        // becoming clip.
        File clip = completed(1, "clip.mp4"), hidden = new File(clip.getParentFile(), "clip");
        RecyclerView list = hiddenAndListed(main, hidden);
        // Moving to private leaves no clip.mp4 behind.
        assertFalse(clip.exists());
        tap((View) ((app.download.ui.VideoViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding.w); // More
        // the row menu's three bands show with their words; the one worded Unhide asks, and its button unhides
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Bands and labels are paired by index: option_row reads Play, share_row Delete,
        // delete_row Unhide, which is why Unhide is reached through delete_row below.
        int[] bands = {R.id.option_row, R.id.share_row, R.id.delete_row};
        String[] words = {main.getString(R.string.play), main.getString(R.string.label_delete), main.getString(R.string.label_unhide)};
        for (int i = 0; i < 3; i++) {
            assertTrue(words[i], free.video.downloader.statussaver.TestHost.onScreen(menu.findViewById(bands[i])));
            assertEquals(words[i], firstOf(menu.findViewById(bands[i]), android.widget.TextView.class).getText().toString());
        }
        tap(menu.findViewById(R.id.delete_row));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The question dialog's button confirms the unhide.
        tap(ask.findViewById(R.id.item_binding_button));
        // Unhiding brings clip.mp4 back and removes the extensionless copy.
        waitFor(() -> clip.exists() && !hidden.exists(), 10);
    }

    /** The private row's menu: Delete asks in a sheet worded Delete (with a worded close), whose button deletes the file. */
    @Test
    public void privateRowMenuDeletesTheVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File hidden = new File(completed(1, "clip.mp4").getParentFile(), "clip");
        RecyclerView list = hiddenAndListed(main, hidden);
        tap((View) ((app.download.ui.VideoViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding.w); // More
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_row)); // the band worded Delete
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet's close image must carry the Close label as its content description.
        assertEquals(main.getString(R.string.label_close), String.valueOf(ask.findViewById(R.id.close_image).getContentDescription()));
        tap(ask.findViewById(R.id.item_binding_button));
        // Delete must remove the hidden file and empty the private list.
        waitFor(() -> !hidden.exists() && list.getChildCount() == 0, 10);
    }

    /** The completed row's menu moves the video to the private folder (a PIN set before); the PIN lists it there. */
    private static RecyclerView hiddenAndListed(MainActivity main, File hidden) throws InterruptedException {
        // The PIN is written straight into preferences under dbPin with commit, so the private
        // folder's PIN screen has 1234 to check against.
        app.ads.AppPrefs.getInstance(main).prefs.edit().putString("dbPin", "1234").commit();
        CompletedFragment completed = completedList(main, 1);
        rowMenu(completed, 0, R.string.move_to_private);
        // The move is done when the hidden file exists and the completed list is empty.
        waitFor(() -> hidden.exists() && completed.adapter.getItemCount() == 0, 10);
        ((View) completed.binding.pauseAllButton).performClick();
        idle(2);
        // The PIN screen is a fragment tagged loadPrivate in the activity's fragment manager.
        app.ui.actions.PinLockFragment pin = (app.ui.actions.PinLockFragment) main.getSupportFragmentManager().findFragmentByTag("loadPrivate");
        // Digit keys are found by adapter position digit − '1', so 1 is position 0 and 4 is
        // position 3; the mapping holds for digits 1 to 9.
        for (char digit : "1234".toCharArray()) pin.binding.pinLockView.findViewHolderForAdapterPosition(digit - '1').itemView.performClick();
        waitFor(() -> pin.getAdapter().getItemCount() == 1, 10);
        // The private list's one item must point at the hidden file.
        assertEquals(hidden.getPath(), pin.getAdapter().items.get(0).getVideoPath());
        RecyclerView list = (RecyclerView) pin.binding.itemList;
        waitFor(() -> list.getChildCount() == 1, 5);
        return list;
    }

    @Test
    public void barMenuOpensTheAppMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        completed(1, "clip.mp4");
        CompletedFragment completed = completedList(main, 1);
        // optionViewA on the Downloads page is tapped as the bar's Menu.
        View menu = ((DownloadsFragment) completed.getParentFragment()).binding.optionViewA;
        tap(menu);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The app menu is a dialog that must be showing with its first action on screen.
        assertTrue(sheet != null && sheet.isShowing());
        assertTrue(free.video.downloader.statussaver.TestHost.onScreen(sheet.findViewById(R.id.first_action_text)));
        // its History opens on the Home page, which comes forward
        tap(sheet.findViewById(R.id.third_action_text));
        idle(2);
        MainFragment mainFragment = (MainFragment) completed.getParentFragment().getParentFragment();
        // The Home page is ViewPager2 item 0; History must then be a fragment tagged loadHistory
        // whose view is on screen.
        assertEquals(0, ((androidx.viewpager2.widget.ViewPager2) mainFragment.binding.viewPager).getCurrentItem());
        Fragment history = main.getSupportFragmentManager().findFragmentByTag("loadHistory");
        assertTrue(history != null && free.video.downloader.statussaver.TestHost.onScreen(history.requireView()));
    }

    /** A completed row menu's Visit page shows the row's page in the browser, on the Home page. */
    @Test
    public void rowMenuVisitPageShowsThePageInTheBrowser() throws Exception {
        // The browser path needs the online state, set before the activity is built.
        free.video.downloader.statussaver.TestHost.online();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        completed(1, "clip.mp4");
        rowMenu(completedList(main, 1), 0, R.string.visit_page);
        idle(2);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavigationHome);
        assertEquals(0, ((androidx.viewpager2.widget.ViewPager2) mainFragment.binding.viewPager).getCurrentItem());
        // The browser is a fragment tagged loadWebView that must be on screen after the tap.
        app.ui.actions.BrowserFragment browser = (app.ui.actions.BrowserFragment) main.getSupportFragmentManager().findFragmentByTag("loadWebView");
        assertTrue(browser != null && free.video.downloader.statussaver.TestHost.onScreen(browser.requireView()));
        assertEquals("http://127.0.0.1/", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void longPressOnARowStartsSelection() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        completed(1, "clip.mp4");
        CompletedFragment completed = completedList(main, 1);
        ((RecyclerView) completed.binding.recycler).getChildAt(0).performLongClick();
        idle(1);
        DownloadsFragment downloads = (DownloadsFragment) completed.getParentFragment();
        // A long press turns on the Downloads page's selection mode and shows its first checkbox.
        assertTrue(downloads.selectionMode);
        assertEquals(View.VISIBLE, downloads.binding.firstCheckBox.getVisibility());
    }

    @Test
    public void selectionBarCountsSelectsAllLeavesAndMovesSeveralToThePrivateFolderAndTheGridIsKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File one = completed(1, "one.mp4"), two = completed(2, "two.mp4"), three = completed(3, "three.mp4");
        CompletedFragment completed = completedList(main, 3);
        DownloadsFragment downloads = (DownloadsFragment) completed.getParentFragment();
        RecyclerView rows = (RecyclerView) completed.binding.recycler;
        androidx.appcompat.widget.Toolbar bar = (androidx.appcompat.widget.Toolbar) downloads.binding.optionViewF;

        // the bar's "Grid or list", shown once the list has loaded, lays it out in two columns
        waitFor(() -> downloads.binding.optionViewC.getVisibility() == View.VISIBLE, 5);
        downloads.binding.optionViewC.performClick();
        idle(1);
        // Two columns prove the toggle changed the layout manager to a grid.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) rows.getLayoutManager()).getSpanCount());

        // a long press and a second row: the title counts both; Back leaves, the grid and its toggle stay
        rows.getChildAt(0).performLongClick();
        idle(1);
        rows.getChildAt(1).performClick();
        idle(1);
        // The toolbar title counts the selection, here the long-pressed row and the tapped one.
        assertEquals("2 selected", String.valueOf(bar.getTitle()));
        android.graphics.Rect seen = new android.graphics.Rect(); // the batch bar's padding leaves the rows in sight
        // The first row must be fully visible: its visible rectangle's height equals its full
        // height.
        assertTrue(rows.getChildAt(0).getGlobalVisibleRect(seen) && seen.height() == rows.getChildAt(0).getHeight());
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
        assertFalse(downloads.selectionMode);
        // After Back the toggle stays visible and the grid stays at two columns, each row narrower
        // than half the list.
        assertEquals(View.VISIBLE, downloads.binding.optionViewC.getVisibility());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        assertTrue(rows.getChildAt(0).getWidth() < rows.getWidth() / 2);

        // select all ticks every row and counts them; the bar's close leaves
        rows.getChildAt(0).performLongClick();
        idle(1);
        // The first checkbox is select-all; the title then counts all three rows.
        downloads.binding.firstCheckBox.performClick();
        idle(1);
        assertEquals("3 selected", String.valueOf(bar.getTitle()));
        // The third child's checkbox being ticked shows select-all reaches rows other than the
        // long-pressed one.
        assertTrue(((app.download.ui.GridVideoViewHolder) rows.getChildViewHolder(rows.getChildAt(2))).selectionCheckBox.isChecked());
        // Toolbar child 1 is tapped as the bar's close; selection mode must be off after it.
        bar.getChildAt(1).performClick();
        idle(1);
        assertFalse(downloads.selectionMode);

        // the first two rows (three, two: listed newest first), the batch bar's private folder: a new PIN set (twice, the
        // recovery step skipped) moves both
        rows.getChildAt(0).performLongClick();
        idle(1);
        rows.getChildAt(1).performClick();
        idle(1);
        ((View) completed.binding.pauseAllButton).performClick();
        idle(2);
        app.ui.actions.PinLockFragment pin = (app.ui.actions.PinLockFragment) main.getSupportFragmentManager().findFragmentByTag("loadPrivate");
        // With no PIN stored, the eight digits enter 1234 and then confirm it, each press idled so
        // the screen can move to its next step.
        for (char digit : "12341234".toCharArray()) {
            pin.binding.pinLockView.findViewHolderForAdapterPosition(digit - '1').itemView.performClick();
            idle(1);
        }
        // Skip passes over the recovery step so the move can go ahead.
        pin.binding.skipButton.performClick();
        File folder = one.getParentFile();
        // Rows are listed newest first, so positions 0 and 1 are three.mp4 and two.mp4; both must
        // become extensionless files and vanish under their old names while one.mp4 stays.
        waitFor(() -> new File(folder, "three").exists() && new File(folder, "two").exists() && !three.exists() && !two.exists(), 10);
        assertTrue(one.exists());

        // the next start lays the list out in the grid again
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second MainActivity in the same process lays the list out again; two columns there
        // show the grid choice was stored.
        RecyclerView rowsAgain = (RecyclerView) completedList(again, 1).binding.recycler;
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) rowsAgain.getLayoutManager()).getSpanCount());
    }

    @Test
    public void completedImageOpensInTheImagePager() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        completed(1, "photo.jpg");
        CompletedFragment completed = completedList(main, 1);
        ((RecyclerView) completed.binding.recycler).getChildAt(0).performClick();
        idle(1);
        Intent open = shadowOf(main).getNextStartedActivity();
        // An image row opens ShowWhatsappData with type "download" instead of the video player.
        assertEquals(free.video.downloader.statussaver.activity.ShowWhatsappData.class.getName(), open.getComponent().getClassName());
        assertEquals("download", open.getStringExtra("type"));
    }

    @Test
    public void playerStepsToTheNextAndPreviousDownloadAndFloats() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File first = completed(1, "one.mp4");
        File second = completed(2, "two.mp4");
        CompletedFragment completed = completedList(main, 2);
        RecyclerView rows = (RecyclerView) completed.binding.recycler;
        // Row order is read from the adapter, not assumed; firstRow is where one.mp4 sits.
        int firstRow = ((VideoDetailsBucket) completed.adapter.items.get(0)).getVideoPath().equals(first.getPath()) ? 0 : 1;
        rows.getChildAt(firstRow).performClick();
        idle(1);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(1);
        File other = second;
        // Which of the two controls leads to two.mp4 depends on firstRow; the second click below
        // uses the other control to come back to one.mp4.
        player.findViewById(firstRow == 0 ? 2131362714 : 2131362836).performClick(); // next, or previous
        idle(1);
        assertEquals(other.getPath(), player.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());
        player.findViewById(firstRow == 0 ? 2131362836 : 2131362714).performClick();
        idle(1);
        assertEquals(first.getPath(), player.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());

        // the floating-player button asks for the overlay permission, then hands the video to the floating player
        player.getBinding().tertiaryButton.performClick();
        // Without the overlay permission the button starts the system settings screen for a
        // result; granting it and returning RESULT_OK continues the flow.
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(player).receiveResult(ask.intent, android.app.Activity.RESULT_OK, null);
        Intent floating;
        // Started services are drained until the floating player's service appears, skipping
        // others started in between.
        do floating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!floating.getComponent().getClassName().endsWith("FentaDexService"));
        assertEquals(free.video.downloader.statussaver.player.FentaDexService.class.getName(), floating.getComponent().getClassName());
        // The floating service gets the current file under "url", and the player activity
        // finishes.
        assertEquals(first.getPath(), floating.getStringExtra("url"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void floatingPlayerWindowShowsItsButtonsAndTheyAct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        completed(1, "one.mp4");
        completed(2, "two.mp4");
        CompletedFragment completed = completedList(main, 2);
        ((RecyclerView) completed.binding.recycler).getChildAt(0).performClick();
        idle(1);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(1);
        // The permission is granted before the tap, so the button goes straight to the floating
        // service.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        tap((View) player.getBinding().tertiaryButton); // the floating-player button
        Intent floating;
        do floating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!floating.getComponent().getClassName().endsWith("FentaDexService"));
        // The service is built with that intent and run through create and startCommand; its
        // fentaDex field holds the floating window's view.
        app.fentadex.FentaDexView window = Robolectric.buildService(free.video.downloader.statussaver.player.FentaDexService.class, floating)
                .create().startCommand(0, 1).get().fentaDex;
        idle(1);
        View root = window.getRootView();
        for (int id : new int[] {R.id.exo_play_pause, R.id.icForward, R.id.exo_full_screen, R.id.exo_share, R.id.exo_close}) {
            View button = root.findViewById(id);
            // Every control must be on screen and end within the window's width.
            assertTrue(free.video.downloader.statussaver.TestHost.onScreen(button) && button.getRight() <= root.getWidth());
        }
        tap(root.findViewById(R.id.icForward)); // Next plays the second download
        // Next must switch the window to the adapter's second item.
        assertEquals(((VideoDetailsBucket) completed.adapter.items.get(1)).getVideoPath(), window.getCurrentPath());
        int width = root.getWidth();
        // Size is checked by comparing the root's width before and after the tap.
        tap(root.findViewById(R.id.exo_full_screen)); // Size makes the window larger
        assertTrue(root.getWidth() > width);
        // Share hands the chooser a content:// address (a file:// one ends the app on a phone)
        org.robolectric.util.ReflectionHelpers.callStaticMethod(android.os.StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            tap(root.findViewById(R.id.exo_share));
        } finally {
            org.robolectric.util.ReflectionHelpers.callStaticMethod(android.os.StrictMode.class, "disableDeathOnFileUriExposure");
        }
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the send intent, whose stream must use the content scheme and be
        // openable through the app's resolver.
        android.net.Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertNotNull(main.getContentResolver().openInputStream(shared));
        tap(root.findViewById(R.id.exo_close));
        // Close must stop the floating player's service.
        assertEquals(free.video.downloader.statussaver.player.FentaDexService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void playerLocksTurnsAndSeeksAndSetsTheVolumeFromADrag() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File clip = completed(1, "clip.mp4");
        // Registers a duration of 60000 ms for the clip with Robolectric's metadata retriever
        // shadow; the seek check below expects more than 10 seconds of headroom.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ((RecyclerView) completedList(main, 1).binding.recycler).getChildAt(0).performClick();
        idle(1);
        // visible() attaches the window, so the location and touch checks below work on laid-out
        // views.
        org.robolectric.android.controller.ActivityController<PlayerActivity> screen =
                Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible();
        PlayerActivity player = screen.get();
        idle(1);

        // the screen-lock button takes the controls away; tapped again it gives them back
        View controls = player.findViewById(R.id.exoControls);
        player.findViewById(R.id.player_image_button).performClick();
        // The same button hides the controls and, tapped again, shows them.
        assertEquals(View.GONE, controls.getVisibility());
        player.findViewById(R.id.player_image_button).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        // the lock button leaves the title free, and the bottom row's buttons are all on the screen
        int[] lock = new int[2], title = new int[2], last = new int[2];
        player.findViewById(R.id.player_image_button).getLocationOnScreen(lock);
        player.getVideoTitle().getLocationOnScreen(title);
        View lastButton = player.findViewById(R.id.player_activity_image_button_4);
        lastButton.getLocationOnScreen(last);
        // The lock button's right edge must not pass the title's left edge, and the last
        // bottom-row button's right edge must stay within the controls' width.
        assertTrue(lock[0] + player.findViewById(R.id.player_image_button).getWidth() <= title[0]);
        assertTrue(last[0] + lastButton.getWidth() <= controls.getWidth());

        // rotate: the same screen turns (the video goes on); the back button first turns it upright
        player.findViewById(R.id.orientationBtn).performClick();
        android.content.res.Configuration land = new android.content.res.Configuration(player.getResources().getConfiguration());
        land.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change goes through the controller; getting back the same, undestroyed
        // instance shows the activity was not recreated.
        screen.configurationChange(land);
        idle(1);
        assertTrue(player == screen.get() && !player.isDestroyed());
        player.findViewById(2131362662).performClick(); // back
        assertFalse(player.isFinishing());
        // The first back press does not finish the activity but requests portrait orientation.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // a drag to the right seeks on and says how far; up on the right half sets the volume and fills its bar
        View view = (View) player.getBinding().playerView;
        long from = player.getPlayer().getCurrentPosition();
        // A horizontal drag at mid-height from 20% to 90% of the view's width.
        drag(view, 0.2f, 0.5f, 0.9f, 0.5f);
        // The title shows the seek offset, and it must start with [+00:.
        assertTrue(player.getBinding().titleText.getText().toString(), player.getBinding().titleText.getText().toString().startsWith("[+00:"));
        // The position must move on by more than 10 seconds.
        assertTrue(player.getPlayer().getCurrentPosition() > from + 10_000);
        touch(view, android.view.MotionEvent.ACTION_UP, 0.9f, 0.5f);
        idle(1);
        // After the finger lifts, secondaryButton is hidden and playback goes on.
        assertEquals(View.GONE, ((View) player.getBinding().secondaryButton).getVisibility());
        assertTrue(player.getPlayer().isPlaying());
        // An upward drag on the right side, at 80% of the width, from 60% to 30% of the height.
        drag(view, 0.8f, 0.6f, 0.8f, 0.3f);
        int volume = player.audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
        int bar = ((android.widget.ProgressBar) player.getBinding().volumeProgress).getProgress();
        assertTrue(volume > 0 && bar > 0);
        // The volume label must show the same number as the bar's progress.
        assertEquals(String.valueOf(bar), ((android.widget.Button) player.getBinding().volumeText).getText().toString());
    }

    /** A finger put down at (fromX, fromY) and moved to (toX, toY), in fractions of the view's size. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, android.view.MotionEvent.ACTION_DOWN, fromX, fromY);
        // Five evenly spaced moves; from 0.2 to 0.9 gives x fractions 0.34, 0.48, 0.62, 0.76 and
        // 0.9.
        for (int i = 1; i <= 5; i++) touch(view, android.view.MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5);
        idle(1);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Fractions are scaled to pixels, e.g. 0.5 of a 1080-pixel-wide view is 540; down time and
        // event time are both now, and metaState is 0.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x * view.getWidth(), y * view.getHeight(), 0));
    }

    @Test
    public void locationScreenEntersATappedFolderAndMakesANewOne() throws Exception {
        File top = new File(android.os.Environment.getExternalStorageDirectory(), "Download/Story Downloader");
        // mkdirs must create Movies under Download/Story Downloader, so the folder must not exist
        // yet.
        assertTrue(new File(top, "Movies").mkdirs());
        ChangeDownloadLocationActivity screen = Robolectric.buildActivity(ChangeDownloadLocationActivity.class).setup().get();
        RecyclerView folders = (RecyclerView) screen.binding.recyclerView;
        // The location screen lists the one folder, Movies.
        waitFor(() -> folders.getChildCount() == 1, 10);
        folders.getChildAt(0).performClick(); // "Movies"
        idle(1);
        // The path bar is read from BatchBinder's static root; its last child names the current
        // folder after a › sign.
        android.view.ViewGroup pathBar = app.ui.BatchBinder.root;
        assertEquals("\u203A Movies", ((android.widget.TextView) pathBar.getChildAt(pathBar.getChildCount() - 1)).getText().toString());
        // the path bar's "Story Downloader" goes back up to it: the bar ends there and its folder is listed again
        tap(pathBar.getChildAt(1));
        // After tapping the bar's second child, its last child must name Story Downloader again.
        assertEquals("\u203A Story Downloader", ((android.widget.TextView) pathBar.getChildAt(pathBar.getChildCount() - 1)).getText().toString());
        waitFor(() -> folders.getChildCount() == 1, 10);
        folders.getChildAt(0).performClick(); // "Movies" again
        idle(1);

        // new folder: an empty name is refused, a name makes the folder and enters it
        ((View) screen.binding.homeButton).performClick();
        idle(1);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = sheet.findViewById(2131362192);
        sheet.findViewById(2131361975).performClick();
        // With the name field empty, the create button leaves an error on the field.
        assertEquals("Please enter valid name", String.valueOf(name.getError()));
        name.setText("Clips");
        sheet.findViewById(2131361975).performClick();
        idle(1);
        File clips = new File(top, "Movies/Clips");
        // The new folder is made inside the current one, Movies, and entered.
        assertTrue(clips.isDirectory());
        ((View) screen.binding.changeButton).performClick(); // downloads go there now
        // The chosen path is stored in preferences under downloadLocation.
        assertEquals(clips.getPath(), app.ads.AppPrefs.getInstance(screen).prefs.getString("downloadLocation", ""));

        // the next download lands there
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/next.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            try (OutputStream out = exchange.getResponseBody()) { out.write(new byte[4096]); }
        });
        server.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) openDownloads(main).binding.optionViewE).getTabAt(1).select(); // "In progress"
        download(main, server, "/next.mp4", "next");
        // The next download must land in Clips as next.mp4 with all 4096 bytes.
        waitFor(() -> new File(clips, "next.mp4").length() == 4096, 30);
    }

    /** A finished download as the download service records it: the file and its completed row. */
    static File completed(int id, String name) throws Exception {
        // Files go under the public Download directory's Story Downloader folder, 4096 zero bytes
        // each.
        File file = new File(android.os.Environment.getExternalStoragePublicDirectory("Download"), "Story Downloader/" + name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new byte[4096]);
        app.database.insert.StatusSaverDatabase db = repository().database;
        // Room rejects database work on the main thread, so the insert runs on its own thread and
        // join waits for it; performBlocking with isReadOnly false and inTransaction true runs it
        // in a write transaction.
        Thread insert = new Thread(() -> DBUtil.performBlocking(db.database, false, true, connection -> {
            // The row carries the given id, a source URL built from the name, the file path, the
            // name, the MIME type video/mp4 and size 4096; callers pass distinct ids for distinct
            // rows.
            db.videoDetailsAdapter.insert(connection, new VideoDetailsBucket(id, "http://127.0.0.1/" + name, file.getPath(),
                    name, "video/mp4", 4096L, 0, "http://127.0.0.1/", false, "127.0.0.1", "2026-01-01", false, false, false, null, null));
            return kotlin.Unit.INSTANCE;
        }));
        insert.start();
        insert.join();
        return file;
    }

    /** Downloads tab, its Completed tab, with that many rows shown. */
    private static CompletedFragment completedList(MainActivity main, int rows) throws InterruptedException {
        DownloadsFragment downloads = openDownloads(main);
        ((TabLayout) downloads.binding.optionViewE).getTabAt(0).select();
        CompletedFragment completed = (CompletedFragment) downloads.getChildFragmentManager().findFragmentById(R.id.downloads_completed_page);
        RecyclerView list = (RecyclerView) completed.binding.recycler;
        // Waits for exactly that many laid-out children; any other count ends in a timeout.
        waitFor(() -> list.getChildCount() == rows, 10);
        return completed;
    }

    /** The row's menu (⋮), then the entry with that text. */
    private static void rowMenu(CompletedFragment completed, int row, int entry) {
        RecyclerView list = (RecyclerView) completed.binding.recycler;
        ((app.download.ui.GridVideoViewHolder) list.getChildViewHolder(list.getChildAt(row))).menuIcon.performClick();
        idle(1);
        // The row menu is an OptionsSheetFragment tagged DialogBottomSheetMenu in the activity's
        // fragment manager.
        app.batch.ui.OptionsSheetFragment sheet = (app.batch.ui.OptionsSheetFragment) completed.requireActivity()
                .getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu");
        RecyclerView entries = (RecyclerView) sheet.binding.contentView;
        for (int i = 0; i < entries.getChildCount(); i++) {
            View card = entries.getChildAt(i);
            // Entries are matched by visible text against the string resource, and only laid-out
            // entries are searched.
            if (((android.widget.TextView) card.findViewById(R.id.menu_item_name)).getText().toString().equals(completed.getString(entry))) {
                card.performClick();
                idle(1);
                return;
            }
        }
        // No match fails the test, naming the missing label.
        throw new AssertionError("no menu entry " + completed.getString(entry));
    }

    /** Types into the open dialog's text field and presses its OK button. */
    private static void answer(String text) throws InterruptedException {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's first EditText, found under its window's decor view.
        android.widget.EditText field = firstOf(dialog.getWindow().getDecorView(), android.widget.EditText.class);
        field.setText(text);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of real and looper time lets the answer's background work finish before the
        // caller checks files.
        runFor(1);
    }

    /** A download as the browser's choose sheet queues it; the in-progress list starts it. */
    static File download(MainActivity main, HttpServer server, String path, String title) {
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavigationHome);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // Queued the way the browser's sheet would queue it, with the same url passed twice and
        // the host 127.0.0.1.
        mainFragment.queueDownload(new GeneralVideoInfo(1000, title, null, url, "720p", false, null, null,
                "MP4_TYPE_URL", url, "127.0.0.1", null));
        // The expected path is built, not read back: Download/Story Downloader/ plus the title and
        // .mp4, e.g. slow.mp4; callers poll it.
        return new File(android.os.Environment.getExternalStoragePublicDirectory("Download"), "Story Downloader/" + title + ".mp4");
    }

    /** The main screen's bottom bar, Downloads tab. */
    static DownloadsFragment openDownloads(MainActivity main) {
        // Five seconds of looper time before and after the tab change let the main screen and its
        // pager settle.
        idle(5);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavigationHome);
        ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(1, false);
        idle(5);
        // The Downloads page is the pager's fragment tagged f1.
        return (DownloadsFragment) mainFragment.getChildFragmentManager().findFragmentByTag("f1");
    }

    static StatusRepository repository() {
        // The same Koin lookup as in the first test, shared with the pause and retry tests.
        return (StatusRepository) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(StatusRepository.class), null, null);
    }

    @SuppressWarnings("unchecked")
    static List<VideoDetailsBucket> completedRows(StatusRepository repository) {
        // the completed list's own query (CompletedFragment -> ActionInvoker 14), off the main thread as Room asks
        java.util.concurrent.FutureTask<Object> query = new java.util.concurrent.FutureTask<>(() ->
                DBUtil.performBlocking(repository.database.database, true, false, new DownloadQueries(20)));
        // A FutureTask runs the query on a new thread and get blocks for its result; any failure
        // becomes an AssertionError.
        new Thread(query).start();
        try {
            return (List<VideoDetailsBucket>) query.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets background threads and the main looper run for that many seconds. */
    static void runFor(int seconds) throws InterruptedException {
        // Ten 100 ms steps per second, each sleeping in real time, advancing the paused main
        // looper by the same 100 ms and forwarding started services.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            startServices();
        }
    }

    /** Background threads need real time; posted work needs the main looper to move on. */
    static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        // The condition is checked before each step and ends the loop early; each step sleeps 100
        // ms but advances the looper by 500 ms, so a 10-second limit is 100 steps, 10 s real and
        // 50 s of looper time.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            startServices();
        }
        // Checked once more after the loop, failing with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Hands the app's service starts to the one download service, as the system does. */
    private static void startServices() {
        Intent next;
        // Drains every queued start: the first creates the controller, and each then runs
        // onStartCommand with its own intent, so queued downloads reach the same service in order.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) service = Robolectric.buildService(AdvanceDownloaderService.class, next).create();
            service.withIntent(next).startCommand(0, 1);
        }
    }
}
