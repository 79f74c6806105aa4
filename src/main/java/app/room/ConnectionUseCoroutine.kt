/*
 * Runs block synchronously on the raw SQLite connection; the cast throws ClassCastException if
 * connection does not implement RawConnectionAccessor.
 */
package app.room

import S1.m_2
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

suspend fun ConnectionUseCoroutine(
    connection: m_2,
    block: (SQLiteConnection) -> Any?
): Any? {
    return block((connection as RawConnectionAccessor).rawConnection)
}
