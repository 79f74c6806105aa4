/*
 * Runs one parameterized SQLite statement per call on the SQLiteConnection passed to invoke,
 * choosing the statement by opcode and binding the single int field into it. That int serves as a
 * batchId, a row id or a tabId depending on the case, so the caller must pick the opcode that
 * matches what the number means. Writes return Unit, and reads return a list of
 * BatchDetailsBucket, a Boolean or an Integer. Every path closes its statement in a finally block,
 * even when binding or stepping throws.
 */
package app.database.insert;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import free.video.downloader.statussaver.model.BatchDetailsBucket;

import java.util.ArrayList;

public final class DownloadBucketAction
  implements Function1
{
  /**
   * Selects the statement in invoke. Values 0 to 11 each name a case, and any other value,
   * including negatives, falls through to deleting a BatchDetailsBucket row by id.
   */
  public final int opcode;
  /**
   * The only key bound into each statement; despite its name it is matched against id or tabId in
   * several cases.
   */
  public final int batchId;
  
  /**
   * Arguments come as batchId then opcode, both int, so passing them swapped still compiles.
   */
  public DownloadBucketAction(int batchId, int opcode)
  {
    this.opcode = opcode;
    this.batchId = batchId;
  }
  
  /**
   * Expects p0 to be a SQLiteConnection; any other type fails with ClassCastException at the cast.
   */
  public final Object invoke(Object p0)
  {
    switch (opcode) {
      case 0: 
        int $batchId = batchId;
        SQLiteConnection _connection = (SQLiteConnection)p0;
        // Resets the batch column to 0 on every VideoDetailsBucket row of the batch; if no row
        // matches, nothing changes.
        SQLiteStatement _stmt = _connection.prepare("UPDATE VideoDetailsBucket SET batch = ? WHERE batchId = ?");
        try {
          _stmt.bindLong(1, 0L);
          _stmt.bindLong(2, $batchId);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 1: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // Rows come back newest id first.
        _stmt = _connection.prepare("SELECT * FROM BatchDetailsBucket WHERE batchId = ? ORDER BY id DESC");
        try {
          _stmt.bindLong(1, $batchId);
          // Columns are looked up by name, so a missing column throws here before any row is read.
          int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          int _columnIndexOfVideoPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPath");
          int _columnIndexOfVideoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoName");
          int _columnIndexOfVideoSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoSize");
          int _columnIndexOfIsChecked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isChecked");
          int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
          int _columnIndexOfBatchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchId");
          // Stays empty rather than null when the batch has no rows.
          ArrayList _result = new ArrayList();
          while (_stmt.step()) {
            // The (int) casts narrow the stored long, so values beyond int range lose their high
            // bits.
            int id = (int)_stmt.getLong(_columnIndexOfId);
            String videoPath = _stmt.getText(_columnIndexOfVideoPath);
            String videoName = _stmt.getText(_columnIndexOfVideoName);
            long videoSize = _stmt.getLong(_columnIndexOfVideoSize);
            int flagValue = (int)_stmt.getLong(_columnIndexOfIsChecked);
            
            // Flags are stored as integers and any nonzero value reads as true; for example 2
            // gives true and 0 gives false.
            boolean isChecked = flagValue != 0;
            flagValue = (int)_stmt.getLong(_columnIndexOfIsLocked);
            
            boolean isLocked = flagValue != 0;
            int rowBatchId = (int)_stmt.getLong(_columnIndexOfBatchId);
            
            _result.add(new BatchDetailsBucket(id, videoPath, videoName, videoSize, isChecked, isLocked, rowBatchId));
          }
          return _result;
        }
        finally {
          _stmt.close();
        }
      case 2: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // Here the int is matched against DownloadBucket.id, and isCompleted is set to 1.
        _stmt = _connection.prepare("UPDATE DownloadBucket SET isCompleted = ? WHERE id = ?");
        try {
          _stmt.bindLong(1, 1L);
          _stmt.bindLong(2, $batchId);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 3: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // Clears isNewVideo to 0 on a single VideoDetailsBucket row chosen by id, not on a whole
        // batch.
        _stmt = _connection.prepare("UPDATE VideoDetailsBucket SET isNewVideo = ? WHERE id = ?");
        try {
          _stmt.bindLong(1, 0L);
          _stmt.bindLong(2, $batchId);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 4: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // The int is used as a tabId here.
        _stmt = _connection.prepare("DELETE FROM TabsHistory WHERE tabId = ?");
        try {
          _stmt.bindLong(1, $batchId);
          _stmt.step();
          return Unit.INSTANCE;
        }
        finally {
          _stmt.close();
        }
      case 5: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("SELECT * FROM VideoDetailsBucket WHERE batchId = ?");
        try {
          _stmt.bindLong(1, $batchId);
          // Returns true only when a row matches and its first column is nonzero; no matching row
          // gives false.
          if (_stmt.step())
          {
            $batchId = (int)_stmt.getLong(0);
            
            return Boolean.valueOf($batchId != 0);
          }
          return Boolean.valueOf(false);
        }
        finally {
          _stmt.close();
        }
      case 6: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("SELECT COUNT(*) FROM BatchDetailsBucket WHERE batchId = ?");
        try {
          _stmt.bindLong(1, $batchId);
          // COUNT(*) yields one row even for an empty batch, so the 0 branch is only a fallback;
          // for example, three matching rows return 3.
          if (_stmt.step()) {
            $batchId = (int)_stmt.getLong(0);
          } else {
            $batchId = 0;
          }
          Integer count = Integer.valueOf($batchId);return count;
        }
        finally
        {
          _stmt.close();
        }
      case 7: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // Sets haveToDownload to 0 on the DownloadBucket row whose id equals the int.
        _stmt = _connection.prepare("UPDATE DownloadBucket SET haveToDownload = ? WHERE id = ?");
        try {
          _stmt.bindLong(1, 0L);
          _stmt.bindLong(2, $batchId);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 8: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // Removes every row of the batch, unlike the default path, which removes one row by id.
        _stmt = _connection.prepare("DELETE FROM BatchDetailsBucket WHERE batchId = ?");
        try {
          _stmt.bindLong(1, $batchId);
          _stmt.step();
          return Unit.INSTANCE;
        }
        finally {
          _stmt.close();
        }
      case 9: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // Marks this tab selected without clearing selectedTab on any other tab.
        _stmt = _connection.prepare("UPDATE NewTabs SET selectedTab = ? WHERE tabId = ?");
        try {
          _stmt.bindLong(1, 1L);
          _stmt.bindLong(2, $batchId);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 10: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("DELETE FROM NewTabs WHERE tabId = ?");
        try {
          _stmt.bindLong(1, $batchId);
          _stmt.step();
          return Unit.INSTANCE;
        }
        finally {
          _stmt.close();
        }
      case 11: 
        $batchId = batchId;
        _connection = (SQLiteConnection)p0;
        // Removes one VideoDetailsBucket row by id; other rows of its batch stay.
        _stmt = _connection.prepare("DELETE FROM VideoDetailsBucket WHERE id = ?");
        try {
          _stmt.bindLong(1, $batchId);
          _stmt.step();
          return Unit.INSTANCE;
        }
        finally {
          _stmt.close();
        }
    }
    // Reached for every opcode outside 0 to 11.
    int $batchId = batchId;
    SQLiteConnection _connection = (SQLiteConnection)p0;
    SQLiteStatement _stmt = _connection.prepare("DELETE FROM BatchDetailsBucket WHERE id = ?");
    try
    {
      _stmt.bindLong(1, $batchId);
      _stmt.step();
      return Unit.INSTANCE;
    }
    finally
    {
      _stmt.close();
    }
  }
}
