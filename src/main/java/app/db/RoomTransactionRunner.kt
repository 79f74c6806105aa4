/*
 * Runs database work against a DatabaseConnection. usePrepared closes each prepared statement
 * after its block. runTransaction wraps a suspending block in a transaction whose start mode comes
 * from the PostHolder ordinal, marks it successful only when the block returns, and ends it once
 * begun.
 */
package app.db

import app.db.query.PostHolder
import app.db.query.TransactionHandler
import app.db.support.RawConnectionProvider
import app.db.support.TransactionBlockScope

class RoomTransactionRunner(
    val database: DatabaseConnection
) : TransactionHandler, RawConnectionProvider {

    override suspend fun inTransaction() = database.db.inTransaction()

    override suspend fun <R> withTransaction(
        type: PostHolder,
        block: suspend (TransactionBlockScope) -> R
    ) = runTransaction(type, block)

    override fun getRawConnection() =
        database

    override suspend fun <R> usePrepared(
        sql: String,
        block: (DatabaseStatement) -> R
    ): R {
        return database.prepare(sql).use { statement ->
            block(statement)
        }
    }

    suspend fun <R> runTransaction(
        type: PostHolder,
        block: suspend (TransactionBlockScope) -> R
    ): R {
        val db = database.db
        db.inTransaction()
        // The transaction type decides how the transaction is started
        when (type.ordinal) {
            0 -> db.beginTransactionReadOnly()
            1 -> db.beginTransactionNonExclusive()
            2 -> db.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        return try {
            val scope = TransactionBlockScope(
                this,
                1
            )
            val result = block(scope)
            db.setTransactionSuccessful()
            result
        } finally {
            db.endTransaction()
            if (!db.inTransaction()) {
                this.javaClass
            }
        }
    }
}
