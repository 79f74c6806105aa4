/*
 * Drives the statuses flow end to end under Robolectric. Files written to external storage are
 * served by StorageDocuments, which is registered under the tree URI's authority. MainActivity
 * receives TREE as the picker result, and the home tile then opens the statuses screen.
 * StorageDocuments does not open files itself, so document bytes reach the app through
 * input-stream suppliers registered on the shadow content resolver. Loading and saving finish
 * asynchronously, so each check polls with a short sleep and idle until the list fills or the file
 * appears.
 */
package app.ui.actions;

import static free.video.downloader.statussaver.TestHost.idle;
import static free.video.downloader.statussaver.TestHost.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.StoriesStore;

import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;
import free.video.downloader.statussaver.fragment.HomeItemsFirstBreak;
import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;
import free.video.downloader.statussaver.model.HomeItems;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The WhatsApp status saver: with WhatsApp's status folder granted as a document tree (the picker's answer to
 * MainActivity), the statuses screen lists the folder's pictures, a tapped one opens in ShowWhatsappData, and
 * its save action copies it to Download/Story Downloader/Status; a tapped video opens there too, is saved, and its
 * share sends a stream the receiver can read.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusFragmentTest {
    /**
     * Its authority matches the one StorageDocuments is created under, and its document id, once
     * percent-decoded, is "primary:" plus the same relative path as the folder made in the test,
     * so StorageDocuments.file maps it onto that folder.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    @After
    public void stopKoin() {
        // Koin's global context refuses a second start while one is running, so stopping it lets
        // the next test's application start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void listsTheStatusPicturesAndSavesOne() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Two pictures, two videos and a .nomedia marker, each holding "status " plus its own
        // name, so files differ in content and a save of the wrong file fails the byte comparison;
        // the images page must narrow these five down to a.jpg and b.png.
        for (String name : new String[]{"a.jpg", "b.png", "c.mp4", "d.mp4", ".nomedia"}) {
            Files.write(new File(statuses, name).toPath(), ("status " + name).getBytes());
        }
        // Without this provider, queries on TREE's authority would find nothing to answer them.
        Robolectric.buildContentProvider(StorageDocuments.class).create("com.android.externalstorage.documents");
        MainActivity main = free.video.downloader.statussaver.TestHost.startMain();
        // the folder picker's answer, which MainActivity keeps as the status tree
        main.onActivityResult(main.whatsappRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        // the main screen's "Whatsapp" tile, tapped (its list takes taps through a gesture detector)
        HomeItemsFirstBreak home = find(main.getSupportFragmentManager(), HomeItemsFirstBreak.class);
        // Walks the tile list until the item named "Whatsapp"; if none exists, get runs past the
        // end and throws, failing the test there.
        int position = 0;
        while (!"Whatsapp".equals(((HomeItems) home.getAdapter().items.get(position)).getItemName())) position++;
        RecyclerView tiles = (RecyclerView) home.getBinding().recyclerView;
        // findViewByPosition returns null for a tile that is not laid out, so the tile must be on
        // screen after startMain.
        tap(tiles, tiles.getLayoutManager().findViewByPosition(position));
        idle(5);
        // The same tag is checked for absence at the end, after the back arrow.
        WhatsappStatusFragment screen = (WhatsappStatusFragment) main.getSupportFragmentManager().findFragmentByTag("loadWhatsapp");
        assertNotNull(screen);
        WhatsappImagesFragment images = find(screen.getChildFragmentManager(), WhatsappImagesFragment.class);
        assertNotNull("the images page of the statuses screen", images);
        // Up to 50 rounds of 100 ms, about five seconds, stopping as soon as the adapter exists
        // and holds two items; the idle in each round lets results handed back to the main thread
        // be applied.
        for (int i = 0; i < 50 && (images.adapter == null || images.adapter.getItemCount() < 2); i++) {
            Thread.sleep(100);
            idle(1);
        }
        idle(2);
        // (1) the list shows the two pictures of the folder
        List<?> shown = (List<?>) images.adapter.dataSource;
        assertEquals(2, shown.size());
        assertTrue(shown.toString(), shown.toString().contains("a.jpg") && shown.toString().contains("b.png"));
        // the documents' bytes as the provider streams them (Robolectric closes a ParcelFileDescriptor only where
        // java.io is opened to it, which this build does not do)
        for (Object document : shown) {
            // The document id of each URI names its backing file, so the supplier streams exactly
            // the bytes the test wrote; the checked FileNotFoundException is rethrown unchecked
            // because the supplier cannot throw it.
            File file = StorageDocuments.file(DocumentsContract.getDocumentId(Uri.parse((String) document)));
            shadowOf(main.getContentResolver()).registerInputStreamSupplier(Uri.parse((String) document), () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        RecyclerView list = (RecyclerView) images.binding.recyclerView;
        // Confirms the polled adapter is the one bound to the visible list, so the view holder
        // taken next belongs to the same data.
        assertEquals(images.adapter, list.getAdapter());

        // a tap on the first picture opens it in ShowWhatsappData
        app.download.ui.BannerViewHolder first = (app.download.ui.BannerViewHolder) list.findViewHolderForAdapterPosition(0);
        ((View) first.binding.image).performClick();
        idle(2);
        // The tap or the start may have launched other activities first, so intents are drained
        // until one targets ShowWhatsappData; open ends null if none does.
        Intent open = shadowOf(main).getNextStartedActivity();
        while (open != null && !ShowWhatsappData.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(open);
        ShowWhatsappData viewer = Robolectric.buildActivity(ShowWhatsappData.class, open).setup().get();
        idle(2);
        // The last path segment of a document URI is its decoded document id, such as
        // "primary:Android/media/.../.Statuses/a.jpg"; cutting after the last slash leaves
        // "a.jpg", the name used both for the saved copy and for the source file.
        String picked = Uri.parse((String) shown.get(0)).getLastPathSegment();
        String name = picked.substring(picked.lastIndexOf('/') + 1);

        // (2) save copies it where the app keeps saved statuses
        viewer.binding.saveLayout.performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader/Status/" + name);
        // Waits for a non-empty file, not just an existing one, so a copy that has been created
        // but not yet written does not pass.
        for (int i = 0; i < 50 && !(saved.exists() && saved.length() > 0); i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertTrue(saved.getPath(), saved.exists());
        // Compares against the source in the statuses folder, picked by the same name, so the copy
        // must be byte for byte the picked picture.
        assertArrayEquals(Files.readAllBytes(new File(statuses, name).toPath()), Files.readAllBytes(saved.toPath()));

        // (3) the videos page: a tap opens the video in the viewer, which saves it and shares a readable stream
        WhatsappVideosFragment videos = find(screen.getChildFragmentManager(), WhatsappVideosFragment.class);
        // Two items means both mp4 files were listed; the video page loads on its own, like the
        // images page.
        for (int i = 0; i < 50 && (videos.adapter == null || videos.adapter.getItemCount() < 2); i++) {
            Thread.sleep(100);
            idle(1);
        }
        String video = (String) ((List<?>) videos.adapter.dataSource).get(0);
        File videoFile = StorageDocuments.file(DocumentsContract.getDocumentId(Uri.parse(video)));
        // Registered before the tap, so the viewer can already read the video when it opens.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(Uri.parse(video), () -> {
            try {
                return new FileInputStream(videoFile);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        ((com.google.android.material.tabs.TabLayout) screen.binding.tabs).getTabAt(1).select();
        idle(1);
        RecyclerView videoList = (RecyclerView) videos.binding.recyclerView;
        ((View) ((app.download.ui.BannerViewHolder) videoList.findViewHolderForAdapterPosition(0)).binding.image).performClick();
        idle(2);
        // Unlike the picture step, no intents are skipped: the first activity started after this
        // tap must be the viewer.
        open = shadowOf(main).getNextStartedActivity();
        assertNotNull("the video tap opened nothing", open);
        assertEquals(ShowWhatsappData.class.getName(), open.getComponent().getClassName());
        ShowWhatsappData player = Robolectric.buildActivity(ShowWhatsappData.class, open).setup().get();
        idle(2);
        player.binding.saveLayout.performClick();
        // The video's copy is expected beside the saved picture, under the backing file's own
        // name.
        File savedVideo = new File(saved.getParentFile(), videoFile.getName());
        for (int i = 0; i < 50 && !(savedVideo.exists() && savedVideo.length() > 0); i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertArrayEquals(Files.readAllBytes(videoFile.toPath()), Files.readAllBytes(savedVideo.toPath()));
        player.binding.videoActionLayout.performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that intent carries the
        // shared URI as EXTRA_STREAM.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the player's resolver proves the shared URI resolves to content
        // identical to the status video.
        assertArrayEquals(Files.readAllBytes(videoFile.toPath()), player.getContentResolver().openInputStream(stream).readAllBytes());

        // (4) the toolbar's back arrow closes the statuses screen
        java.util.ArrayList<View> arrow = new java.util.ArrayList<>();
        View toolbar = (View) screen.binding.toolbar;
        // The up arrow is found by appcompat's content description rather than an id; get(0)
        // throws if no view carries it.
        toolbar.findViewsWithText(arrow, main.getString(androidx.appcompat.R.string.abc_action_bar_up_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        idle(2);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("loadWhatsapp"));
    }

    /** A finger down and up on the child, as a user's tap reaches the list. */
    static void tap(RecyclerView list, View child) {
        // Child bounds are relative to their parent, which is this list, so the centre is already
        // in the coordinates the list's touch dispatch expects.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press, well under the long-press timeout, so a gesture
        // detector reads a single tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Stands for the device's external-storage documents provider: document ids "primary:PATH" are the files under
     * Robolectric's external storage; a tree's document lists its folder.
     */
    public static class StorageDocuments extends ContentProvider {
        /**
         * Drops everything up to the first colon, so "primary:a/b.jpg" becomes a/b.jpg under
         * external storage; an id without a colon gives indexOf -1 and keeps the whole id.
         */
        static File file(String id) {
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection gets these four default columns.
            if (projection == null) projection = new String[]{"document_id", "_display_name", "_size", "last_modified"};
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            // Child-document URIs end in "children"; the names are sorted so the listing order
            // does not depend on the file system.
            if ("children".equals(uri.getLastPathSegment())) {
                String[] names = file(id).list();
                Arrays.sort(names);
                // Child ids are the parent id plus "/name", which file() resolves back to that
                // child.
                for (String name : names) row(cursor, projection, id + "/" + name);
            } else if (file(id).exists()) {
                row(cursor, projection, id);
            }
            return cursor;
        }

        private static void row(MatrixCursor cursor, String[] projection, String id) {
            File file = file(id);
            Object[] row = new Object[projection.length];
            // Only the columns requested are filled, in projection order; any other column stays
            // null.
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "document_id": row[i] = id; break;
                    case "_display_name": row[i] = file.getName(); break;
                    case "_size": row[i] = file.length(); break;
                    case "last_modified": row[i] = file.lastModified(); break;
                    // Directories get the directory MIME type and names ending ".mp4" get
                    // video/mp4; all other files, pictures included, are application/octet-stream,
                    // so a.jpg is not reported as an image type.
                    case "mime_type": row[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR
                            : file.getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream"; break;
                    default: break;
                }
            }
            cursor.addRow(row);
        }

        @Override
        public String getType(Uri uri) {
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
