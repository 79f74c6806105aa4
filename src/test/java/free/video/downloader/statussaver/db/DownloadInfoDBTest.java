/*
 * Opens a fresh in-memory Room database before every test and closes it after, so no rows cross
 * from one test to the next. Each test writes rows through the DAO's insert adapters inside a
 * blocking write transaction, then reads back with the DownloadBucketAction and HistoryAction
 * queries run as blocking reads, comparing the Boolean each returns. The second test runs a
 * DownloadBucketAction as a write and expects the later lookup to find nothing.
 */
package free.video.downloader.statussaver.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import org.robolectric.RuntimeEnvironment;

import app.database.insert.DownloadBucketAction;
import app.database.insert.HistoryAction;
import app.database.insert.StatusSaverDatabase;

import free.video.downloader.statussaver.model.History;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The download database: its schema, the DAO's insert adapters and the app's queries, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadInfoDBTest {
    /**
     * The Room database under test, rebuilt for each test.
     */
    private DownloadInfoDB db;
    /**
     * The app's DAO, whose database field and insert adapters the tests call directly.
     */
    private StatusSaverDatabase dao;

    @Before
    public void open() {
        // In memory, so nothing reaches disk; main thread queries are allowed because
        // performBlocking runs on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadInfoDB.class)
                .allowMainThreadQueries().build();
        dao = db.getDownloadInfoDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void downloadAndHistoryAreWrittenAndReadBack() {
        VideoDetailsBucket video = new VideoDetailsBucket(7, "http://127.0.0.1/v.mp4", "/sdcard/Download/v.mp4",
                "v.mp4", "video/mp4", 1024L, 0, "http://127.0.0.1/", false, "127.0.0.1", "2026-12-15", false, true,
                true, 42, 1);
        History history = new History(3, "Example", "http://127.0.0.1/page", 1700000000000L, 1);
        // Arguments: not read-only, in a transaction; both rows are written together before any
        // read.
        DBUtil.performBlocking(dao.database, false, true, connection -> {
            dao.videoDetailsAdapter.insert(connection, video);
            dao.historyAdapter.insert(connection, history);
            return Unit.INSTANCE;
        });

        // Run as read-only without a transaction; the stored row's 42 is found, and 43 below is
        // not.
        assertEquals(Boolean.TRUE, DBUtil.performBlocking(dao.database, true, false, new DownloadBucketAction(42, 5)));
        assertEquals(Boolean.FALSE, DBUtil.performBlocking(dao.database, true, false, new DownloadBucketAction(43, 5)));
        // History is looked up by the page address and 1; a different address gives FALSE.
        assertEquals(Boolean.TRUE, DBUtil.performBlocking(dao.database, true, false,
                new HistoryAction("http://127.0.0.1/page", 1)));
        assertEquals(Boolean.FALSE, DBUtil.performBlocking(dao.database, true, false,
                new HistoryAction("http://127.0.0.1/other", 1)));
    }

    @Test
    public void deletingADownloadRemovesItsRow() {
        // Most columns are null, which the insert adapter must accept for the delete to have a row
        // to act on.
        VideoDetailsBucket video = new VideoDetailsBucket(9, "u", "p", "n", null, 1L, null, null, null, null, null,
                null, null, null, 5, null);
        DBUtil.performBlocking(dao.database, false, true, connection -> {
            dao.videoDetailsAdapter.insert(connection, video);
            return Unit.INSTANCE;
        });
        // Run as a write in a transaction, with the row's first value, 9.
        DBUtil.performBlocking(dao.database, false, true, new DownloadBucketAction(9, 11));
        // After the write, the lookup with the row's 5 finds nothing, so the row is gone.
        assertEquals(Boolean.FALSE, DBUtil.performBlocking(dao.database, true, false, new DownloadBucketAction(5, 5)));
    }
}
