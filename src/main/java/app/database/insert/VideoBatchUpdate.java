/*
 * Overwrites batchCount, videoName, videoPath and videoSize on every VideoDetailsBucket row
 * sharing a batchId, through the SQLiteConnection given to invoke, closing the statement even when
 * stepping throws.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class VideoBatchUpdate
  implements Function1
{
  public final int batchCount;
  public final String videoName;
  public final String videoPath;
  public final long videoSize;
  public final int batchId;
  
  /**
   * Constructor order is batchCount, batchId, videoSize, videoName, videoPath, which differs from
   * both the field order and the bind order.
   */
  public VideoBatchUpdate(int batchCount, int batchId, long videoSize, String videoName, String videoPath)
  {
    this.batchCount = batchCount;
    this.videoName = videoName;
    this.videoPath = videoPath;
    this.videoSize = videoSize;
    this.batchId = batchId;
  }
  
  public final Object invoke(Object p0)
  {
    int $batchCount = batchCount;
    String $videoName = videoName;
    String $videoPath = videoPath;
    long $videoSize = videoSize;
    int $batchId = batchId;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    // Because rows are matched by batchId, a batch of several rows ends up with the same name,
    // path and size on each.
    SQLiteStatement _stmt = _connection.prepare("UPDATE VideoDetailsBucket SET batchCount = ?, videoName = ?, videoPath = ?, videoSize = ? WHERE batchId = ?");
    try {
      _stmt.bindLong(1, $batchCount);
      _stmt.bindText(2, $videoName);
      _stmt.bindText(3, $videoPath);
      _stmt.bindLong(4, $videoSize);
      _stmt.bindLong(5, $batchId);
      _stmt.step();
    }
    finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }
}
