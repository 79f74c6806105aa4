/*
 * Abstract Room database whose only member hands out the StatusSaverDatabase-typed data access
 * object.
 */
package free.video.downloader.statussaver.db;

import androidx.room.RoomDatabase;

import app.database.insert.StatusSaverDatabase;

public abstract class DownloadInfoDB extends RoomDatabase {
    public abstract StatusSaverDatabase getDownloadInfoDao();
}
