package database;

import app.db.query.DownloadQueries;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for the status DAO's parameterless queries: DownloadQueries of the
 * same type runs on the connection (7 all videos, 12 clear bookmarks, 15 clear history, ...).
 */
public final class DaoQuery implements Function1 {
    private final DownloadQueries query;

    public DaoQuery(int type) {
        this.query = new DownloadQueries(type);
    }

    @Override
    public Object invoke(Object connection) {
        return this.query.invoke(connection);
    }
}
