/*
 * Sets or clears the isPause flag on InProgressDownloadBucket rows whose videoName matches,
 * through the SQLiteConnection given to invoke.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class InProgressPauseUpdate
  implements Function1
{
  public final boolean isPause;
  public final String videoName;
  
  public InProgressPauseUpdate(boolean isPause, String videoName)
  {
    this.isPause = isPause;
    this.videoName = videoName;
  }
  
  public final Object invoke(Object p0)
  {
    boolean $isPause = isPause;
    String $videoName = videoName;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    SQLiteStatement _stmt = _connection.prepare("UPDATE InProgressDownloadBucket SET isPause = ? WHERE videoName = ?");
    try {
      // SQLite has no boolean type, so true is stored as 1 and false as 0.
      _stmt.bindLong(1, $isPause ? 1L : 0L);
      _stmt.bindText(2, $videoName);
      _stmt.step();
    }
    finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }
}
