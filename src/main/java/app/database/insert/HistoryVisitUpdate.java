/*
 * Writes a new timeStamp and timesVisited onto History rows matching hostUrl through the
 * SQLiteConnection passed to invoke, and closes the statement even on failure.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HistoryVisitUpdate
  implements Function1
{
  public final long timeStamp;
  public final int timesVisited;
  public final String hostUrl;
  
  /**
   * Takes timesVisited before timeStamp, the reverse of the field order.
   */
  public HistoryVisitUpdate(int timesVisited, long timeStamp, String hostUrl)
  {
    this.timeStamp = timeStamp;
    this.timesVisited = timesVisited;
    this.hostUrl = hostUrl;
  }
  
  public final Object invoke(Object p0)
  {
    long $timeStamp = timeStamp;
    int $timesVisited = timesVisited;
    String $hostUrl = hostUrl;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    // Only updates existing rows; an unknown hostUrl changes nothing and inserts nothing.
    SQLiteStatement _stmt = _connection.prepare("UPDATE History SET timeStamp = ?, timesVisited = ? WHERE hostUrl = ?");
    try {
      _stmt.bindLong(1, $timeStamp);
      _stmt.bindLong(2, $timesVisited);
      _stmt.bindText(3, $hostUrl);
      _stmt.step();
    }
    finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }
}
