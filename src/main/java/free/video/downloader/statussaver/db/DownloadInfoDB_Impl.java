/*
 * Room database implementation that the database builder instantiates at runtime. It tracks
 * changes on nine tables, builds the schema and open hooks through DownloadInfoDbCallback,
 * declares no auto-migrations, and creates its data access object lazily through a
 * PreferencesInitializer bound to this instance. clearAllTables and the invalidation tracker use
 * the same nine table names, so a table added to one list has to be added to the other.
 */
package free.video.downloader.statussaver.db;

import app.core.LazyImpl;

import java.util.Collections;

import app.db.query.PreferencesInitializer;
import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;

import kotlin.jvm.internal.Reflection;

import app.database.insert.DownloadInfoDbCallback;
import app.database.insert.StatusSaverDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import androidx.sqlite.SQLiteConnection;
import java.util.Set;

public final class DownloadInfoDB_Impl extends DownloadInfoDB {

    /**
     * The holder wraps a PreferencesInitializer built with this database and the argument 10;
     * getDownloadInfoDao casts whatever value it yields to StatusSaverDatabase.
     */
    public final LazyImpl databaseLazy = new LazyImpl(new PreferencesInitializer(this, 10));

    @Override
    public final List createAutoMigrations(Map linkedHashMap) {
        // No automatic migrations are generated, so any schema version change needs a migration
        // supplied to the builder elsewhere.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no FTS shadow tables and no views, so observers are notified
        // only for the nine named tables.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "VideoToDownload", "BatchDetailsBucket", "Bookmark", "DownloadBucket", "History", "InProgressDownloadBucket", "NewTabs", "TabsHistory", "VideoDetailsBucket");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DownloadInfoDbCallback(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Registers the StatusSaverDatabase class with an empty list, meaning it requires no type
        // converters.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(StatusSaverDatabase.class), Collections.emptyList());
        return linkedHashMap;
    }

    @Override
    public final void clearAllTables() {
        // Empties the nine tables (not room_master_table) in one transaction.
        performClear(false, "VideoToDownload", "BatchDetailsBucket", "Bookmark", "DownloadBucket", "History", "InProgressDownloadBucket", "NewTabs", "TabsHistory", "VideoDetailsBucket");
    }

    /**
     * Called by DownloadInfoDbCallback.onOpen for every opened connection: starts the
     * invalidation tracker on it.
     */
    public final void onConnectionOpened(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final StatusSaverDatabase getDownloadInfoDao() {
        return (StatusSaverDatabase) databaseLazy.getValue();
    }
}
