/*
 * Holds one Room database together with one insert adapter per table. The constructor builds each
 * adapter once, giving it the table code that MultiEntityInsertAdapter switches on, and also
 * offers a blocking read that returns a NewTabs row.
 */
package app.database.insert;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.db.query.DownloadQueries;
import free.video.downloader.statussaver.db.GeneralVideoInfoListConverter;

import free.video.downloader.statussaver.model.NewTabs;

public final class StatusSaverDatabase {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter batchDetailsAdapter;
    public final MultiEntityInsertAdapter bookmarkAdapter;
    public final MultiEntityInsertAdapter downloadBucketAdapter;
    public final MultiEntityInsertAdapter historyAdapter;
    public final MultiEntityInsertAdapter inProgressDownloadAdapter;
    public final MultiEntityInsertAdapter newTabsAdapter;
    /**
     * Shared with VideoToDownloadInsertAdapter, which reads this field through its back reference
     * while binding.
     */
    public final GeneralVideoInfoListConverter transactionLock;
    public final MultiEntityInsertAdapter videoDetailsAdapter;
    public final VideoToDownloadInsertAdapter videoToDownloadAdapter;
    public final MultiEntityInsertAdapter tabsHistoryAdapter;

    public StatusSaverDatabase(RoomDatabase queryDatabase) {
        this.database = queryDatabase;
        this.transactionLock = new GeneralVideoInfoListConverter();
        // Codes 0 to 7 must match the cases in MultiEntityInsertAdapter; passing a wrong code
        // binds the wrong entity class and throws ClassCastException on insert.
        this.batchDetailsAdapter = new MultiEntityInsertAdapter(0);
        this.bookmarkAdapter = new MultiEntityInsertAdapter(1);
        this.tabsHistoryAdapter = new MultiEntityInsertAdapter(2);
        this.downloadBucketAdapter = new MultiEntityInsertAdapter(3);
        this.historyAdapter = new MultiEntityInsertAdapter(4);
        this.inProgressDownloadAdapter = new MultiEntityInsertAdapter(5);
        // Gets this object rather than a table code so it can reach the shared converter field
        // when it binds.
        this.videoToDownloadAdapter = new VideoToDownloadInsertAdapter(this);
        this.newTabsAdapter = new MultiEntityInsertAdapter(6);
        this.videoDetailsAdapter = new MultiEntityInsertAdapter(7);
    }

    // Runs the query as a read-only call outside a transaction
    public final NewTabs loadNewTabs() {
        DownloadQueries block = new DownloadQueries(8);
        RoomDatabase __db = this.database;
        // performBlocking holds the calling thread until the block returns, and its result is cast
        // to NewTabs.
        return (NewTabs) DBUtil.performBlocking(__db, true, false, block);
    }
}
