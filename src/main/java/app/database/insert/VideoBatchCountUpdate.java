/*
 * Sets batchCount on every VideoDetailsBucket row of one batch through the SQLiteConnection passed
 * to invoke.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class VideoBatchCountUpdate
  implements Function1
{
  public final int batchCount;
  public final int batchId;
  
  /**
   * Both parameters are int with batchCount first, so passing them swapped compiles but updates
   * the wrong batch.
   */
  public VideoBatchCountUpdate(int batchCount, int batchId)
  {
    this.batchCount = batchCount;
    this.batchId = batchId;
  }
  
  public final Object invoke(Object p0)
  {
    int $batchCount = batchCount;
    int $batchId = batchId;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    SQLiteStatement _stmt = _connection.prepare("UPDATE VideoDetailsBucket SET batchCount = ? WHERE batchId = ?");
    try {
      _stmt.bindLong(1, $batchCount);
      _stmt.bindLong(2, $batchId);
      _stmt.step();
    }
    finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }
}
