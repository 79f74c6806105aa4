package app.database.insert;

import Q1.G_2;
import Q1.W_2;
import app.database.lock.TransactionLock;

import free.video.downloader.statussaver.model.NewTabs;

public final class StatusSaverDatabase {
    public final G_2 database;
    public final MultiEntityInsertAdapter batchDetailsAdapter;
    public final MultiEntityInsertAdapter bookmarkAdapter;
    public final MultiEntityInsertAdapter downloadBucketAdapter;
    public final MultiEntityInsertAdapter historyAdapter;
    public final MultiEntityInsertAdapter inProgressDownloadAdapter;
    public final MultiEntityInsertAdapter newTabsAdapter;
    public final TransactionLock transactionLock;
    public final MultiEntityInsertAdapter videoDetailsAdapter;
    public final VideoToDownloadInsertAdapter videoToDownloadAdapter;
    public final MultiEntityInsertAdapter tabsHistoryAdapter;

    /**
     * Creates one adapter per table. The number given to each MultiEntityInsertAdapter selects its
     * table in that class's switch, so these codes must match those cases.
     */
    public StatusSaverDatabase(G_2 queryDatabase) {
        this.database = queryDatabase;
        // Created before videoToDownloadAdapter, whose a() reads it through this database.
        this.transactionLock = new TransactionLock();
        this.batchDetailsAdapter = new MultiEntityInsertAdapter(0);
        this.bookmarkAdapter = new MultiEntityInsertAdapter(1);
        this.tabsHistoryAdapter = new MultiEntityInsertAdapter(2);
        this.downloadBucketAdapter = new MultiEntityInsertAdapter(3);
        this.historyAdapter = new MultiEntityInsertAdapter(4);
        this.inProgressDownloadAdapter = new MultiEntityInsertAdapter(5);
        // Receives this while the constructor is still running. The adapter only stores the
        // reference at this point.
        this.videoToDownloadAdapter = new VideoToDownloadInsertAdapter(this);
        this.newTabsAdapter = new MultiEntityInsertAdapter(6);
        this.videoDetailsAdapter = new MultiEntityInsertAdapter(7);
    }

    // Runs the query as a read-only call outside a transaction
    public final NewTabs loadNewTabs() {
        W_2 block = new W_2(8);
        G_2 __db = this.database;
        return (NewTabs) Ta.h_2.h0(__db, true, false, block);
    }
}
