/*
 * Runs one of three UPDATE statements on the SQLiteConnection passed to invoke, picked by opcode,
 * reusing the same four fields for two tables. Opcode 0 updates a VideoDetailsBucket row by id.
 * Opcode 1 and any other value update a NewTabs row by tabId, where videoName, videoPath and
 * videoSize fill tabHostName, hostUrl and the timestamp.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class VideoUpdateAction
  implements Function1
{
  public final String videoName;
  public final String videoPath;
  public final long videoSize;
  public final int id;
  public final int opcode;
  
  /**
   * Argument order is id, opcode, videoSize, videoName, videoPath.
   */
  public VideoUpdateAction(int id, int opcode, long videoSize, String videoName, String videoPath)
  {
    this.opcode = opcode;
    this.videoName = videoName;
    this.videoPath = videoPath;
    this.videoSize = videoSize;
    this.id = id;
  }
  
  public final Object invoke(Object p0)
  {
    String $videoName = videoName;
    String $videoPath = videoPath;
    long $videoSize = videoSize;
    int $id = id;
    switch (opcode) {
      case 0: 
        SQLiteConnection _connection = (SQLiteConnection)p0;
        // Setting isNewVideo to 1 flags the row as new again each time its details are replaced.
        SQLiteStatement _stmt = _connection.prepare("UPDATE VideoDetailsBucket SET videoName = ?, videoPath = ?, videoSize = ?, isNewVideo = ? WHERE id = ?");
        try {
          _stmt.bindText(1, $videoName);
          _stmt.bindText(2, $videoPath);
          _stmt.bindLong(3, $videoSize);
          _stmt.bindLong(4, 1L);
          _stmt.bindLong(5, $id);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 1: 
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("UPDATE NewTabs SET tabHostName = ?, hostUrl = ?, timeStamp = ?, selectedTab = ? WHERE tabId = ?");
        try {
          _stmt.bindText(1, $videoName);
          _stmt.bindText(2, $videoPath);
          _stmt.bindLong(3, $videoSize);
          // Only this case marks the tab selected, and it does not clear selectedTab on other
          // tabs.
          _stmt.bindLong(4, 1L);
          _stmt.bindLong(5, $id);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
    }
    SQLiteConnection _connection = (SQLiteConnection)p0;
    // Leaves selectedTab unchanged. SQLite column names ignore case, so timestamp here names the
    // same column as timeStamp.
    SQLiteStatement _stmt = _connection.prepare("UPDATE NewTabs SET tabHostName = ?, hostUrl = ?, timestamp = ? WHERE tabId = ?");
    try
    {
      _stmt.bindText(1, $videoName);
      _stmt.bindText(2, $videoPath);
      _stmt.bindLong(3, $videoSize);
      _stmt.bindLong(4, $id);
      _stmt.step();
      return Unit.INSTANCE;
    }
    finally
    {
      _stmt.close();
    }
  }
}
