/*
 * Passes inTransaction to database.w and, inside its callback, runs block on the given
 * transactor's raw connection via RoomTransactionLoop.
 */
package app.room

import Q1.G_2
import androidx.sqlite.SQLiteConnection

suspend fun RoomPerformCoroutine(
    database: G_2,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> Any?
): Any? {
    return database.w(inTransaction) { transactor ->
        RoomTransactionLoop(database, block, inTransaction, transactor)
    }
}
