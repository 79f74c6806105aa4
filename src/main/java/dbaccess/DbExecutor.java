package dbaccess;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for Room's DBUtil.performBlocking: runs block on a connection of
 * database (read-only or writable, in a transaction or not) and returns what block returns.
 */
public final class DbExecutor {
    private DbExecutor() {
    }

    public static Object execute(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
