// Stands for an internal of Firestore (not served by any registry): SQLite persistence (queries, statements, transactions).
package index;

import android.database.sqlite.SQLiteDatabase;

import loaders.ValueSupplier;
import shared.DataAccess;

public class SqlPersistence {
    public SQLiteDatabase database;
    public boolean started;

    public SqlPersistence(SQLiteDatabase database) {
        this.database = database;
        this.started = database != null;
    }

    /** A query over the database; bind its arguments, then open or forEach it. */
    public DataAccess prepare(String sql) {
        return new DataAccess(database, sql);
    }

    public void execute(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    public Object runTransaction(String action, ValueSupplier work) {
        database.beginTransaction();
        try {
            Object result = work.get();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
