/*
 * Runs transactionBlock once on the raw SQLite connection got by casting transactor to
 * RawConnectionAccessor, returning the block's result unchanged.
 */
package app.room

import Q1.G_2
import Q1.V_2
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

suspend fun RoomTransactionLoop(
    db: G_2,
    transactionBlock: (SQLiteConnection) -> Any?,
    isReadTransaction: Boolean,
    transactor: V_2
): Any? {
    return transactionBlock((transactor as RawConnectionAccessor).rawConnection)
}
