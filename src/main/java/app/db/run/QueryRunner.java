package app.db.run;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/**
 * The name the view-model jobs (app.dispatch2) use for Room's DBUtil.performBlocking: runs block on
 * a connection of database (read-only or writable, in a transaction or not) and returns its result.
 */
public final class QueryRunner {
    private QueryRunner() {
    }

    public static Object execute(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
