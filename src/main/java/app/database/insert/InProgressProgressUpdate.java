/*
 * Records download progress on InProgressDownloadBucket rows matched by videoName, writing
 * currentSize, status and videoPath in one statement on the connection passed to invoke.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class InProgressProgressUpdate
  implements Function1
{
  public final long currentSize;
  public final String status;
  public final String videoPath;
  public final String videoName;
  
  public InProgressProgressUpdate(long currentSize, String status, String videoPath, String videoName)
  {
    this.currentSize = currentSize;
    this.status = status;
    this.videoPath = videoPath;
    this.videoName = videoName;
  }
  
  public final Object invoke(Object p0)
  {
    long $currentSize = currentSize;
    String $status = status;
    String $videoPath = videoPath;
    String $videoName = videoName;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    // videoPath is written, not matched, so the path can change while videoName keys the row.
    SQLiteStatement _stmt = _connection.prepare("UPDATE InProgressDownloadBucket SET currentSize = ?, status = ?, videoPath = ?, isPause = ? WHERE videoName = ?");
    try {
      _stmt.bindLong(1, $currentSize);
      _stmt.bindText(2, $status);
      _stmt.bindText(3, $videoPath);
      // Each progress write also forces isPause to 0, so it undoes an earlier pause on that row.
      _stmt.bindLong(4, 0L);
      _stmt.bindText(5, $videoName);
      _stmt.step();
    }
    finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }
}
