/*
 * Passes isReadOnly to database.w and runs transactionBlock inside its callback. The transaction
 * flag handed on is true only when inTransaction holds and p() or q() returns false.
 */
package app.room

import Q1.G_2
import androidx.sqlite.SQLiteConnection

suspend fun RoomTransactionCoroutine(
    database: G_2,
    inTransaction: Boolean,
    isReadOnly: Boolean,
    transactionBlock: (SQLiteConnection) -> Any?
): Any? {
    val isInTransaction = (!database.p() || !database.q()) && inTransaction
    return database.w(isReadOnly) { transactor ->
        transactionLoop(database, transactionBlock, isInTransaction, isReadOnly, transactor)
    }
}
