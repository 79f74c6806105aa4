/*
 * Stamps a new timeStamp on the TabsHistory row whose id matches, using the SQLiteConnection given
 * to invoke and closing the statement in a finally block.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TabsTimestampUpdate
  implements Function1
{
  public final long timeStamp;
  public final int id;
  
  /**
   * Both arguments are numeric; the long timeStamp comes first, then the int id.
   */
  public TabsTimestampUpdate(long timeStamp, int id)
  {
    this.timeStamp = timeStamp;
    this.id = id;
  }
  
  public final Object invoke(Object p0)
  {
    long $timeStamp = timeStamp;
    int $id = id;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    SQLiteStatement _stmt = _connection.prepare("UPDATE TabsHistory SET timeStamp = ? WHERE id = ?");
    try {
      _stmt.bindLong(1, $timeStamp);
      _stmt.bindLong(2, $id);
      _stmt.step();
    }
    finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }
}
