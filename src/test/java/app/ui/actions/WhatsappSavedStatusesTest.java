/*
 * Runs one whole Robolectric pass through the app's WhatsApp status flow on MainActivity, from the
 * first folder request to playback of a saved copy. The test seeds a status video on emulated
 * shared storage and registers two content providers, one under the external-storage documents
 * authority and one under the "media" authority, plus a primary storage volume. The file system is
 * the state the steps share: the viewer writes the saved copy into Download/Story
 * Downloader/Status, MediaFiles lists that folder back, and the Downloaded tab shows what
 * MediaFiles returns. The picker's result must arrive before the tile is tapped again. The main
 * activity is stopped while the viewer runs and restarted before the Downloaded tab is read.
 */
package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.TestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.StoriesStore;
import app.download.ui.BannerViewHolder;

import com.google.android.material.tabs.TabLayout;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.activity.WhatsappPermission;
import free.video.downloader.statussaver.fragment.HomeItemsFirstBreak;
import free.video.downloader.statussaver.fragment.WhatsappDownloadedFragment;
import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;
import free.video.downloader.statussaver.model.HomeItems;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * A new user's WhatsApp status video: the "Whatsapp" tile asks for the status folder (a titled dialog), its OK starts
 * the folder picker with the folder-access screen over it (its button closes it), the picker's answer grants the
 * folder, the tile then opens the statuses, the videos tab lists the status video, the viewer saves it, and the
 * Downloaded tab lists the saved file, which plays in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsappSavedStatusesTest {
    /**
     * Stops the global Koin context, because each Robolectric test builds a fresh application and
     * Koin refuses to start while a previous context is still running.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void newUserGrantsTheFolderSavesAStatusVideoAndPlaysItFromDownloaded() throws Exception {
        // The status file lives under the shared-storage root; the tree URI granted later must
        // resolve back to this exact file, which the check on the first listed video confirms.
        File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        File video = new File(statuses, "v.mp4");
        Files.write(video.toPath(), "status video".getBytes());
        Robolectric.buildContentProvider(WhatsappStatusFragmentTest.StorageDocuments.class).create("com.android.externalstorage.documents");
        // The "media" authority is the one MediaStore content URIs use, so the app's media queries
        // reach MediaFiles here.
        Robolectric.buildContentProvider(MediaFiles.class).create("media");
        // the device's shared storage, which the folder picker's starting place is taken from
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage",
                        android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // commit writes synchronously, so both flags are stored before MainActivity reads them
        // during setup.
        StoriesStore.prefs.edit().putBoolean("isLanguageScreenInstaDownload", false)
                .putBoolean("isOnBoardingScreenInstaDownload", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle(5);
        // Drops whatever the launch itself started, so the next-started lookups below return only
        // what the tile's dialog starts.
        shadowOf(main).clearNextStartedActivities();

        // (1) the tile asks for the folder: a dialog that says what it asks; OK opens the picker and the help screen
        HomeItemsFirstBreak home = find(main.getSupportFragmentManager(), HomeItemsFirstBreak.class);
        // The tile is found by its name rather than a fixed index; if no item is named Whatsapp,
        // the loop runs past the list and throws.
        int position = 0;
        while (!"Whatsapp".equals(((HomeItems) home.getAdapter().items.get(position)).getItemName())) position++;
        RecyclerView tiles = (RecyclerView) home.getBinding().recyclerView;
        WhatsappStatusFragmentTest.tap(tiles, tiles.getLayoutManager().findViewByPosition(position));
        idle(2);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Allow folder access", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        Intent help = shadowOf(main).getNextStartedActivityForResult().intent; // the latest first: the help screen over the picker
        assertEquals(WhatsappPermission.class.getName(), help.getComponent().getClassName());
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker must carry main.whatsappRequestCode, because receiveResult below hands the
        // answer back under this code to the activity's result handler.
        assertEquals(main.whatsappRequestCode, picker.requestCode);
        WhatsappPermission permission = Robolectric.buildActivity(WhatsappPermission.class, help).setup().get();
        permission.findViewById(R.id.button_3).performClick();
        assertTrue(permission.isFinishing());
        // Delivers RESULT_OK with the tree URI as if the user had picked the folder; without it
        // the second tap would ask for the folder again.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(WhatsappStatusFragmentTest.TREE)));

        // (2) the tile again: the videos tab lists the status video, the viewer saves it
        WhatsappStatusFragmentTest.tap(tiles, tiles.getLayoutManager().findViewByPosition(position));
        idle(5);
        WhatsappStatusFragment screen = (WhatsappStatusFragment) main.getSupportFragmentManager().findFragmentByTag("loadWhatsapp");
        TabLayout tabs = (TabLayout) screen.binding.tabs;
        // Tab index 1 is the videos tab; index 2, used later, is Downloaded.
        tabs.getTabAt(1).view.performClick();
        idle(2);
        WhatsappVideosFragment videos = find(screen.getChildFragmentManager(), WhatsappVideosFragment.class);
        assertEquals(1, videos.adapter.getItemCount());
        // The adapter keeps document URIs as strings; the first one is mapped back to its document
        // id and then to a file to prove it is the seeded video.
        Uri status = Uri.parse((String) ((java.util.List<?>) videos.adapter.dataSource).get(0));
        assertEquals(video, WhatsappStatusFragmentTest.StorageDocuments.file(DocumentsContract.getDocumentId(status)));
        // Opening the status URI through the content resolver now streams the seeded file. The
        // supplier cannot throw a checked exception, so FileNotFoundException is wrapped.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(status, () -> {
            try {
                return new FileInputStream(video);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        RecyclerView videoList = (RecyclerView) videos.binding.recyclerView;
        ((View) ((BannerViewHolder) videoList.findViewHolderForAdapterPosition(0)).binding.image).performClick();
        idle(2);
        // Main is paused and stopped, as it would be with the viewer in front; it is restarted and
        // resumed once the viewer is destroyed.
        controller.pause().stop();
        ActivityController<ShowWhatsappData> viewer = Robolectric.buildActivity(ShowWhatsappData.class, shadowOf(main).getNextStartedActivity()).setup();
        viewer.get().binding.saveLayout.performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader/Status/v.mp4");
        // Saving runs in the background: this polls up to 50 times, 100 ms apart (about 5 s),
        // idling the main looper each round so posted work runs. length() is 0 while the file is
        // missing, so the loop also waits for it to appear.
        for (int i = 0; i < 50 && saved.length() == 0; i++) {
            Thread.sleep(100);
            idle(1);
        }
        viewer.pause().stop().destroy();
        controller.restart().start().resume();
        idle(2);

        // (3) the Downloaded tab lists the saved file; tapped, it opens in the viewer, whose play button plays it
        tabs.getTabAt(2).view.performClick();
        idle(2);
        WhatsappDownloadedFragment downloaded = find(screen.getChildFragmentManager(), WhatsappDownloadedFragment.class);
        // The list must hold exactly the saved path, which MediaFiles returned for the video
        // query.
        assertEquals(java.util.List.of(saved.getPath()), downloaded.downloadedItems);
        RecyclerView savedList = (RecyclerView) downloaded.binding.recyclerView;
        ((View) ((BannerViewHolder) savedList.findViewHolderForAdapterPosition(0)).binding.image).performClick();
        idle(2);
        ShowWhatsappData opened = Robolectric.buildActivity(ShowWhatsappData.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) opened.binding.viewPager).getChildAt(0).findViewById(R.id.play_icon).performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(opened).getNextStartedActivity()).setup().get();
        idle(1);
        // The player's current item must point at the saved copy's path, not at the status
        // document.
        assertEquals(saved.getPath(), player.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());
        assertTrue(player.getPlayer().getPlayWhenReady());
    }

    /** Stands for the system's media index: the files of Download/Story Downloader/Status as its video or image rows. */
    public static class MediaFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so it has exactly the requested columns;
            // any column other than _data and date_added stays null.
            MatrixCursor cursor = new MatrixCursor(projection);
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader/Status");
            // listFiles returns null when the folder does not exist yet, so an empty array stands
            // in and the cursor comes back with no rows.
            File[] files = folder.listFiles();
            for (File file : files == null ? new File[0] : files) {
                // A file is kept when "is .mp4" equals "URI path has a video segment". For
                // example, v.mp4 on a .../video/media URI gives true == true and is listed, while
                // on an images URI it gives true != false and is skipped.
                if (file.getName().endsWith(".mp4") != uri.getPathSegments().contains("video")) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    if ("_data".equals(projection[i])) row[i] = file.getPath();
                    // date_added is in seconds, so milliseconds are divided by 1000; 1234567 ms
                    // becomes 1234.
                    if ("date_added".equals(projection[i])) row[i] = file.lastModified() / 1000;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported; the flow only queries this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
