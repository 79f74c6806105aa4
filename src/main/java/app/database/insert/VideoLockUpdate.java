/*
 * Sets the isLocked flag and a new videoPath together on one VideoDetailsBucket row chosen by id,
 * using the SQLiteConnection passed to invoke.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class VideoLockUpdate
  implements Function1
{
  public final boolean isLocked;
  public final String videoPath;
  public final int id;
  
  /**
   * Takes videoPath, id and isLocked in that order.
   */
  public VideoLockUpdate(String videoPath, int id, boolean isLocked)
  {
    this.isLocked = isLocked;
    this.videoPath = videoPath;
    this.id = id;
  }
  
  public final Object invoke(Object p0)
  {
    boolean $isLocked = isLocked;
    String $videoPath = videoPath;
    int $id = id;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    SQLiteStatement _stmt = _connection.prepare("UPDATE VideoDetailsBucket SET isLocked = ?, videoPath = ? WHERE id = ?");
    try {
      // The flag is stored as 1 or 0 because SQLite has no boolean column type.
      _stmt.bindLong(1, $isLocked ? 1L : 0L);
      _stmt.bindText(2, $videoPath);
      _stmt.bindLong(3, $id);
      _stmt.step();
    }
    finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }
}
