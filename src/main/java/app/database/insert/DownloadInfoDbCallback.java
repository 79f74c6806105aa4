/*
 * Builds and checks the schema of a Room database with nine tables, plus Room's own
 * room_master_table. Room drives the calls: createAllTables builds the tables, dropAllTables
 * removes them, onOpen hands each opened connection to the database instance, and onValidateSchema
 * compares the tables actually present against hard-coded expectations. The DDL strings in
 * createAllTables and the column maps in onValidateSchema describe the same tables column for
 * column, so a change to one must be mirrored in the other, together with the identity hash passed
 * to the super constructor and written into room_master_table. The only state kept is the database
 * instance given at construction.
 */
package app.database.insert;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;

import androidx.sqlite.SQLiteConnection;


import free.video.downloader.statussaver.db.DownloadInfoDB_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Supplies Room with the create, drop, open, migrate and validation steps for this database; the
 * class is final and holds no state besides the database it reports open connections to.
 */
public final class DownloadInfoDbCallback extends RoomOpenDelegate {
   /**
    * Receives every connection that onOpen is given; it is set once in the constructor and never
    * reassigned.
    */
   public final DownloadInfoDB_Impl database;

   /**
    * The database passed in is stored as given, with no null check here, so a null would only
    * surface when onOpen calls through it.
    */
   public DownloadInfoDbCallback(DownloadInfoDB_Impl database) {
      // Room reads the first argument as the schema version, here 5; the second string is the
      // identity hash and is the same literal that createAllTables inserts into room_master_table,
      // so both must change together whenever the schema changes.
      super(5, "3231e1322bf523754b3e577975de5bcb", "de968d5a36c14eefc5b476c15c417a0f");
      this.database = database;
   }

   /**
    * Creates each table with IF NOT EXISTS, so running it against a database that already has some
    * of these tables leaves them as they are, even if their shape differs; such drift is only
    * caught later by onValidateSchema.
    */
   @Override
   public void createAllTables(SQLiteConnection connection) {
      // modelList is a single NOT NULL text column, so whatever list is stored here is kept as one
      // serialized string per row.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `VideoToDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelList` TEXT NOT NULL)");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BatchDetailsBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoSize` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `batchId` INTEGER NOT NULL)");
      // Unlike the other tables, Bookmark has no id column and uses timeStamp as its primary key,
      // so two bookmarks with the same timeStamp value cannot both be stored.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Bookmark` (`hostUrl` TEXT NOT NULL, `tabHostName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`timeStamp`))");
      // Only id, videoPath, videoName, videoType, haveToDownload, videoDomainName and isCompleted
      // are NOT NULL; the remaining columns accept null, and onValidateSchema expects exactly this
      // split.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DownloadBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoType` TEXT NOT NULL, `haveToDownload` INTEGER NOT NULL, `videoDomainName` TEXT NOT NULL, `videoBandwidth` INTEGER, `videoSize` INTEGER, `urlCount` INTEGER, `isCompleted` INTEGER NOT NULL, `startTime` INTEGER, `browserUrl` TEXT, `batch` INTEGER, `batchId` INTEGER)");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `timesVisited` INTEGER)");
      // Apart from id, every column in this table is nullable, matching the false notNull flags
      // given for it in onValidateSchema.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `InProgressDownloadBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT, `videoName` TEXT, `videoType` TEXT, `haveToDownload` INTEGER, `videoBandwidth` INTEGER, `videoSize` INTEGER, `urlCount` INTEGER, `currentDownloaded` INTEGER, `status` TEXT, `isResume` INTEGER, `videoDomainName` TEXT, `isCompleted` INTEGER, `startTime` INTEGER, `browserUrl` TEXT, `thumb` TEXT, `currentSize` INTEGER, `isPause` INTEGER, `videoPath` TEXT, `batch` INTEGER, `batchId` INTEGER)");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NewTabs` (`tabId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `selectedTab` INTEGER NOT NULL)");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TabsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabId` INTEGER NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `VideoDetailsBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoType` TEXT, `videoSize` INTEGER NOT NULL, `bandwidth` INTEGER, `browserUrl` TEXT, `isChecked` INTEGER, `hostName` TEXT, `downloadTime` TEXT, `isLocked` INTEGER, `isNewVideo` INTEGER, `batch` INTEGER, `batchId` INTEGER, `batchCount` INTEGER)");
      // room_master_table holds the identity hash Room compares with the one given to the
      // constructor when deciding whether the stored schema matches this code.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // The fixed id is the primary key, so INSERT OR REPLACE overwrites the one master row rather
      // than adding another each time this runs.
      SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3231e1322bf523754b3e577975de5bcb')");
   }

   /**
    * Drops the nine entity tables in the same order they are created; room_master_table is not
    * dropped here, and IF EXISTS lets the call succeed when some tables are already gone.
    */
   @Override
   public void dropAllTables(SQLiteConnection connection) {
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `VideoToDownload`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BatchDetailsBucket`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Bookmark`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DownloadBucket`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `History`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `InProgressDownloadBucket`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NewTabs`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TabsHistory`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `VideoDetailsBucket`");
   }

   /**
    * Nothing extra runs after the tables are created.
    */
   @Override
   public void onCreate(SQLiteConnection connection) {
   }

   /**
    * Forwards the connection to the database instance so it can finish its own setup for the newly
    * opened connection.
    */
   @Override
   public void onOpen(SQLiteConnection connection) {
      this.database.onConnectionOpened(connection);
   }

   /**
    * No work is needed before a migration starts.
    */
   @Override
   public void onPreMigrate(SQLiteConnection connection) {
   }

   /**
    * After a migration, Room's helper removes the FTS sync triggers it manages; none of the tables
    * created here are FTS tables.
    */
   @Override
   public void onPostMigrate(SQLiteConnection connection) {
      DBUtil.dropFtsSyncTriggers(connection);
   }

   // Compares the expected schema of each table with the one found in the database.
   @Override
   public ValidationResult onValidateSchema(SQLiteConnection connection) {
      // Each table is checked the same way: build the expected column map, pair it with empty
      // foreign-key and index sets, read the live description with TableInfo.read and compare the
      // two with equals.
      LinkedHashMap videoToDownloadMap = new LinkedHashMap();
      LinkedHashMap videoToDownload = videoToDownloadMap;
      // The arguments are name, SQL type, notNull, primary-key position and default value; here id
      // is NOT NULL and sits at key position 1, while modelList uses 0 because it is not part of
      // the key.
      videoToDownloadMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      videoToDownload.put("modelList", new TableInfo.Column("modelList", "TEXT", true, 0, null, 1));

      // The set variable is reassigned to a new LinkedHashSet before it is used for indices, so
      // foreign keys and indices are two separate, empty sets rather than one shared object.
      LinkedHashSet videoToDownloadSet = new LinkedHashSet();
      LinkedHashSet videoToDownloadForeignKeys = videoToDownloadSet;
      videoToDownloadSet = new LinkedHashSet();
      LinkedHashSet videoToDownloadIndices = videoToDownloadSet;
      TableInfo videoToDownloadInfo = new TableInfo("VideoToDownload", videoToDownload, videoToDownloadForeignKeys, videoToDownloadIndices);
      // Reads the columns, foreign keys and indices that the connection actually has for this
      // table, which is what the expected description is compared against.
      TableInfo videoToDownloadExisting = TableInfo.read(connection, "VideoToDownload");
      // The first table that differs ends validation at once, so later tables are not examined and
      // the message describes only that one mismatch.
      if (!videoToDownloadInfo.equals(videoToDownloadExisting)) {
         // A false result carries both the expected and the found descriptions in the message, so
         // a failing schema can be compared field by field from the text alone.
         return new ValidationResult(
            false,
            "VideoToDownload(free.video.downloader.statussaver.model.VideoToDownloadDB).\n Expected:\n" + videoToDownloadInfo + "\n Found:\n" + videoToDownloadExisting
         );
      }

      // BatchDetailsBucket has seven columns and all of them, id included, must be NOT NULL to
      // match its CREATE statement.
      LinkedHashMap batchDetailsBucketMap = new LinkedHashMap();
      LinkedHashMap batchDetailsBucket = batchDetailsBucketMap;
      batchDetailsBucketMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      batchDetailsBucket.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1));
      batchDetailsBucket.put("videoName", new TableInfo.Column("videoName", "TEXT", true, 0, null, 1));
      batchDetailsBucket.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", true, 0, null, 1));
      batchDetailsBucket.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
      batchDetailsBucket.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
      batchDetailsBucket.put("batchId", new TableInfo.Column("batchId", "INTEGER", true, 0, null, 1));

      LinkedHashSet batchDetailsBucketSet = new LinkedHashSet();
      LinkedHashSet batchDetailsBucketForeignKeys = batchDetailsBucketSet;
      batchDetailsBucketSet = new LinkedHashSet();
      LinkedHashSet batchDetailsBucketIndices = batchDetailsBucketSet;
      TableInfo batchDetailsBucketInfo = new TableInfo(
         "BatchDetailsBucket", batchDetailsBucket, batchDetailsBucketForeignKeys, batchDetailsBucketIndices
      );
      TableInfo batchDetailsBucketExisting = TableInfo.read(connection, "BatchDetailsBucket");
      if (!batchDetailsBucketInfo.equals(batchDetailsBucketExisting)) {
         return new ValidationResult(
            false,
            "BatchDetailsBucket(free.video.downloader.statussaver.model.BatchDetailsBucket).\n Expected:\n"
               + batchDetailsBucketInfo
               + "\n Found:\n"
               + batchDetailsBucketExisting
         );
      }

      // Bookmark has no id column; its key is timeStamp, so only that column carries key position
      // 1.
      LinkedHashMap bookmarkMap = new LinkedHashMap();
      LinkedHashMap bookmark = bookmarkMap;
      bookmarkMap.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0, null, 1));
      bookmark.put("tabHostName", new TableInfo.Column("tabHostName", "TEXT", true, 0, null, 1));
      // A primary-key position of 1 marks timeStamp as the single key column, matching PRIMARY
      // KEY(`timeStamp`) in createAllTables; if the key were moved to another column, both places
      // would need the change.
      bookmark.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1, null, 1));

      LinkedHashSet bookmarkSet = new LinkedHashSet();
      LinkedHashSet bookmarkForeignKeys = bookmarkSet;
      bookmarkSet = new LinkedHashSet();
      LinkedHashSet bookmarkIndices = bookmarkSet;
      TableInfo bookmarkInfo = new TableInfo("Bookmark", bookmark, bookmarkForeignKeys, bookmarkIndices);
      TableInfo bookmarkExisting = TableInfo.read(connection, "Bookmark");
      if (!bookmarkInfo.equals(bookmarkExisting)) {
         return new ValidationResult(
            false,
            "Bookmark(free.video.downloader.statussaver.model.Bookmark).\n Expected:\n"
               + bookmarkInfo
               + "\n Found:\n"
               + bookmarkExisting
         );
      }

      // From here on, tableMap, tableColumns and tableSet are reused for each remaining table, but
      // each table gets a fresh map and fresh sets, so one table's columns are never mixed into
      // the next table's description.
      LinkedHashMap tableMap = new LinkedHashMap();
      LinkedHashMap tableColumns = tableMap;
      tableMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      tableColumns.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1));
      tableColumns.put("videoName", new TableInfo.Column("videoName", "TEXT", true, 0, null, 1));
      tableColumns.put("videoType", new TableInfo.Column("videoType", "TEXT", true, 0, null, 1));
      tableColumns.put("haveToDownload", new TableInfo.Column("haveToDownload", "INTEGER", true, 0, null, 1));
      tableColumns.put("videoDomainName", new TableInfo.Column("videoDomainName", "TEXT", true, 0, null, 1));
      // Columns created without NOT NULL are given false here; for example videoBandwidth is
      // nullable, whereas videoName, listed above, is true.
      tableColumns.put("videoBandwidth", new TableInfo.Column("videoBandwidth", "INTEGER", false, 0, null, 1));
      tableColumns.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", false, 0, null, 1));
      tableColumns.put("urlCount", new TableInfo.Column("urlCount", "INTEGER", false, 0, null, 1));
      tableColumns.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
      tableColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, 1));
      tableColumns.put("browserUrl", new TableInfo.Column("browserUrl", "TEXT", false, 0, null, 1));
      tableColumns.put("batch", new TableInfo.Column("batch", "INTEGER", false, 0, null, 1));
      tableColumns.put("batchId", new TableInfo.Column("batchId", "INTEGER", false, 0, null, 1));

      // DownloadBucket, like every table checked here, is expected to have no foreign keys and no
      // indices.
      LinkedHashSet tableSet = new LinkedHashSet();
      LinkedHashSet downloadBucketForeignKeys = tableSet;
      tableSet = new LinkedHashSet();
      LinkedHashSet downloadBucketIndices = tableSet;
      TableInfo downloadBucketInfo = new TableInfo("DownloadBucket", tableColumns, downloadBucketForeignKeys, downloadBucketIndices);
      TableInfo downloadBucketExisting = TableInfo.read(connection, "DownloadBucket");
      if (!downloadBucketInfo.equals(downloadBucketExisting)) {
         return new ValidationResult(
            false,
            "DownloadBucket(free.video.downloader.statussaver.model.DownloadBucket).\n Expected:\n"
               + downloadBucketInfo
               + "\n Found:\n"
               + downloadBucketExisting
         );
      }

      // History repeats the id, tabHostName, hostUrl and timeStamp layout as NOT NULL; only
      // timesVisited may be null.
      tableMap = new LinkedHashMap();
      tableColumns = tableMap;
      tableMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      tableColumns.put("tabHostName", new TableInfo.Column("tabHostName", "TEXT", true, 0, null, 1));
      tableColumns.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0, null, 1));
      tableColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
      tableColumns.put("timesVisited", new TableInfo.Column("timesVisited", "INTEGER", false, 0, null, 1));

      tableSet = new LinkedHashSet();
      LinkedHashSet historyForeignKeys = tableSet;
      tableSet = new LinkedHashSet();
      LinkedHashSet historyIndices = tableSet;
      TableInfo historyInfo = new TableInfo("History", tableColumns, historyForeignKeys, historyIndices);
      TableInfo historyExisting = TableInfo.read(connection, "History");
      if (!historyInfo.equals(historyExisting)) {
         return new ValidationResult(
            false,
            "History(free.video.downloader.statussaver.model.History).\n Expected:\n"
               + historyInfo
               + "\n Found:\n"
               + historyExisting
         );
      }

      // InProgressDownloadBucket lists 21 columns, and only id is NOT NULL, matching its CREATE
      // statement where every other column has no constraint.
      tableMap = new LinkedHashMap();
      tableColumns = tableMap;
      tableMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      tableColumns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
      tableColumns.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, 1));
      tableColumns.put("videoType", new TableInfo.Column("videoType", "TEXT", false, 0, null, 1));
      tableColumns.put("haveToDownload", new TableInfo.Column("haveToDownload", "INTEGER", false, 0, null, 1));
      tableColumns.put("videoBandwidth", new TableInfo.Column("videoBandwidth", "INTEGER", false, 0, null, 1));
      tableColumns.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", false, 0, null, 1));
      tableColumns.put("urlCount", new TableInfo.Column("urlCount", "INTEGER", false, 0, null, 1));
      tableColumns.put("currentDownloaded", new TableInfo.Column("currentDownloaded", "INTEGER", false, 0, null, 1));
      tableColumns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
      tableColumns.put("isResume", new TableInfo.Column("isResume", "INTEGER", false, 0, null, 1));
      tableColumns.put("videoDomainName", new TableInfo.Column("videoDomainName", "TEXT", false, 0, null, 1));
      tableColumns.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", false, 0, null, 1));
      tableColumns.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, 1));
      tableColumns.put("browserUrl", new TableInfo.Column("browserUrl", "TEXT", false, 0, null, 1));
      tableColumns.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
      tableColumns.put("currentSize", new TableInfo.Column("currentSize", "INTEGER", false, 0, null, 1));
      tableColumns.put("isPause", new TableInfo.Column("isPause", "INTEGER", false, 0, null, 1));
      tableColumns.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, 1));
      tableColumns.put("batch", new TableInfo.Column("batch", "INTEGER", false, 0, null, 1));
      tableColumns.put("batchId", new TableInfo.Column("batchId", "INTEGER", false, 0, null, 1));

      tableSet = new LinkedHashSet();
      LinkedHashSet inProgressDownloadBucketForeignKeys = tableSet;
      tableSet = new LinkedHashSet();
      LinkedHashSet inProgressDownloadBucketIndices = tableSet;
      TableInfo inProgressDownloadBucketInfo = new TableInfo(
         "InProgressDownloadBucket", tableColumns, inProgressDownloadBucketForeignKeys, inProgressDownloadBucketIndices
      );
      TableInfo inProgressDownloadBucketExisting = TableInfo.read(connection, "InProgressDownloadBucket");
      if (!inProgressDownloadBucketInfo.equals(inProgressDownloadBucketExisting)) {
         return new ValidationResult(
            false,
            "InProgressDownloadBucket(free.video.downloader.statussaver.model.InProgressDownloadBucket).\n Expected:\n"
               + inProgressDownloadBucketInfo
               + "\n Found:\n"
               + inProgressDownloadBucketExisting
         );
      }

      // NewTabs has no id column of its own; the key lives in tabId instead.
      tableMap = new LinkedHashMap();
      tableColumns = tableMap;
      // tabId is the autoincrement key of NewTabs; TabsHistory also has a tabId column, but it is
      // a plain NOT NULL integer and is not declared as a foreign key, so no link between the two
      // tables is checked.
      tableMap.put("tabId", new TableInfo.Column("tabId", "INTEGER", true, 1, null, 1));
      tableColumns.put("tabHostName", new TableInfo.Column("tabHostName", "TEXT", true, 0, null, 1));
      tableColumns.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0, null, 1));
      tableColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
      tableColumns.put("selectedTab", new TableInfo.Column("selectedTab", "INTEGER", true, 0, null, 1));

      tableSet = new LinkedHashSet();
      LinkedHashSet newTabsForeignKeys = tableSet;
      tableSet = new LinkedHashSet();
      LinkedHashSet newTabsIndices = tableSet;
      TableInfo newTabsInfo = new TableInfo("NewTabs", tableColumns, newTabsForeignKeys, newTabsIndices);
      TableInfo newTabsExisting = TableInfo.read(connection, "NewTabs");
      if (!newTabsInfo.equals(newTabsExisting)) {
         return new ValidationResult(
            false, "NewTabs(free.video.downloader.statussaver.model.NewTabs).\n Expected:\n" + newTabsInfo + "\n Found:\n" + newTabsExisting
         );
      }

      // TabsHistory has four columns, all NOT NULL, with id as the key.
      tableMap = new LinkedHashMap();
      tableColumns = tableMap;
      tableMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      tableColumns.put("tabId", new TableInfo.Column("tabId", "INTEGER", true, 0, null, 1));
      tableColumns.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0, null, 1));
      tableColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));

      tableSet = new LinkedHashSet();
      LinkedHashSet tabsHistoryForeignKeys = tableSet;
      tableSet = new LinkedHashSet();
      LinkedHashSet tabsHistoryIndices = tableSet;
      TableInfo tabsHistoryInfo = new TableInfo("TabsHistory", tableColumns, tabsHistoryForeignKeys, tabsHistoryIndices);
      TableInfo tabsHistoryExisting = TableInfo.read(connection, "TabsHistory");
      if (!tabsHistoryInfo.equals(tabsHistoryExisting)) {
         return new ValidationResult(
            false,
            "TabsHistory(free.video.downloader.statussaver.model.TabsHistory).\n Expected:\n"
               + tabsHistoryInfo
               + "\n Found:\n"
               + tabsHistoryExisting
         );
      }

      // VideoDetailsBucket is the last table checked; videoUrl, videoPath, videoName and videoSize
      // are NOT NULL and the rest may be null.
      tableMap = new LinkedHashMap();
      tableColumns = tableMap;
      tableMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      // videoUrl is required here, unlike the nullable videoUrl in InProgressDownloadBucket, so
      // the two tables cannot share one expected column definition.
      tableColumns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1));
      tableColumns.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1));
      tableColumns.put("videoName", new TableInfo.Column("videoName", "TEXT", true, 0, null, 1));
      tableColumns.put("videoType", new TableInfo.Column("videoType", "TEXT", false, 0, null, 1));
      tableColumns.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", true, 0, null, 1));
      tableColumns.put("bandwidth", new TableInfo.Column("bandwidth", "INTEGER", false, 0, null, 1));
      tableColumns.put("browserUrl", new TableInfo.Column("browserUrl", "TEXT", false, 0, null, 1));
      tableColumns.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", false, 0, null, 1));
      tableColumns.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, 1));
      tableColumns.put("downloadTime", new TableInfo.Column("downloadTime", "TEXT", false, 0, null, 1));
      tableColumns.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, 1));
      tableColumns.put("isNewVideo", new TableInfo.Column("isNewVideo", "INTEGER", false, 0, null, 1));
      tableColumns.put("batch", new TableInfo.Column("batch", "INTEGER", false, 0, null, 1));
      tableColumns.put("batchId", new TableInfo.Column("batchId", "INTEGER", false, 0, null, 1));
      tableColumns.put("batchCount", new TableInfo.Column("batchCount", "INTEGER", false, 0, null, 1));

      tableSet = new LinkedHashSet();
      LinkedHashSet videoDetailsBucketForeignKeys = tableSet;
      tableSet = new LinkedHashSet();
      LinkedHashSet videoDetailsBucketIndices = tableSet;
      TableInfo videoDetailsBucketInfo = new TableInfo("VideoDetailsBucket", tableColumns, videoDetailsBucketForeignKeys, videoDetailsBucketIndices);
      TableInfo videoDetailsBucketExisting = TableInfo.read(connection, "VideoDetailsBucket");
      if (!videoDetailsBucketInfo.equals(videoDetailsBucketExisting)) {
         return new ValidationResult(
            false,
            "VideoDetailsBucket(free.video.downloader.statussaver.model.VideoDetailsBucket).\n Expected:\n"
               + videoDetailsBucketInfo
               + "\n Found:\n"
               + videoDetailsBucketExisting
         );
      } else {
         // A successful result is returned only after all nine tables have matched; the message is
         // null because there is no mismatch to report.
         return new ValidationResult(true, null);
      }
   }
}
