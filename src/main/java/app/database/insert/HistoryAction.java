/*
 * Runs one statement keyed by a String on a SQLiteConnection, chosen by opcode 0 to 7, over the
 * Bookmark, History, TabsHistory, VideoDetailsBucket and InProgressDownloadBucket tables. Writes
 * return Unit, the existence checks return Boolean and the visit count returns Integer. Any other
 * opcode treats p0 as a String instead of a connection, so the caller must match the argument type
 * to the opcode.
 */
package app.database.insert;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import t9.a_2;
import kotlin.text.StringsKt;

public final class HistoryAction
  implements Function1
{
  /**
   * Bound as text. Depending on the case it is a hostUrl, a videoName or a videoPath, and in the
   * fallback it is the string the argument is compared against.
   */
  public final String key;
  public final int opcode;
  
  public HistoryAction(String key, int opcode)
  {
    this.opcode = opcode;
    this.key = key;
  }
  
  public final Object invoke(Object p0)
  {
    switch (opcode) {
      case 0: 
        String $key = key;
        SQLiteConnection _connection = (SQLiteConnection)p0;
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM Bookmark WHERE hostUrl = ?");
        try {
          _stmt.bindText(1, $key);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 1: 
        $key = key;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("SELECT * FROM History WHERE hostUrl = ?");
        try {
          _stmt.bindText(1, $key);
          // Returns true only when a History row matches and its first column is nonzero; no row
          // gives false.
          if (_stmt.step())
          {
            int firstColumn = (int)_stmt.getLong(0);
            
            return Boolean.valueOf(firstColumn != 0);
          }
          return Boolean.valueOf(false);
        }
        finally {
          _stmt.close();
        }
      case 2: 
        $key = key;
        _connection = (SQLiteConnection)p0;
        // Marks the named download finished in one write, setting haveToDownload to 0 and
        // isCompleted to 1 together.
        _stmt = _connection.prepare("UPDATE InProgressDownloadBucket SET haveToDownload = ?,isCompleted = ? WHERE videoName = ?");
        try {
          _stmt.bindLong(1, 0L);
          _stmt.bindLong(2, 1L);
          _stmt.bindText(3, $key);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 3: 
        $key = key;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("SELECT * FROM TabsHistory WHERE hostUrl= ?");
        try {
          _stmt.bindText(1, $key);
          // Same check as the History lookup, but against TabsHistory.
          if (_stmt.step())
          {
            int firstColumn = (int)_stmt.getLong(0);
            
            return Boolean.valueOf(firstColumn != 0);
          }
          return Boolean.valueOf(false);
        }
        finally {
          _stmt.close();
        }
      case 4: 
        $key = key;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("DELETE FROM VideoDetailsBucket WHERE videoPath = ?");
        try {
          _stmt.bindText(1, $key);
          _stmt.step();
          return Unit.INSTANCE;
        }
        finally {
          _stmt.close();
        }
      case 5: 
        $key = key;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("SELECT timesVisited FROM History WHERE hostUrl = ?");
        try {
          _stmt.bindText(1, $key);
          int timesVisited;
          // No matching row yields 0, the same result as a host stored with 0 visits.
          if (_stmt.step()) {
            timesVisited = (int)_stmt.getLong(0);
          } else {
            timesVisited = 0;
          }
          Integer result = Integer.valueOf(timesVisited);return result;
        }
        finally
        {
          _stmt.close();
        }
      case 6: 
        $key = key;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("UPDATE History SET timesVisited = ? WHERE hostUrl = ?");
        try {
          // Resets the visit count to 0 but keeps the History row.
          _stmt.bindLong(1, 0L);
          _stmt.bindText(2, $key);
          _stmt.step();
        }
        finally {
          _stmt.close();
        }
        return Unit.INSTANCE;
      case 7: 
        $key = key;
        _connection = (SQLiteConnection)p0;
        _stmt = _connection.prepare("DELETE FROM History WHERE hostUrl = ?");
        try
        {
          _stmt.bindText(1, $key);
          _stmt.step();
          return Unit.INSTANCE;
        }
        finally
        {
          _stmt.close();
        }
    }
    // Remaining opcode maps a string against key instead of running a statement
    String value = (String)p0;
    // isBlank is true for empty or whitespace-only text, and then the longer string wins. For
    // example, value "  " with key "abc" gives key since 2 < 3, and equal lengths give value.
    if (StringsKt.isBlank(value)) {
      return value.length() < key.length() ? key : value;
    }
    return a_2.e(key, value);
  }
}
