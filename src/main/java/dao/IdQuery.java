package dao;

import app.database.insert.DownloadBucketAction;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for the status DAO's one-id statements: DownloadBucketAction with
 * the same id and opcode runs on the connection (4 deletes a tab's history, 10 deletes a tab, ...).
 */
public final class IdQuery implements Function1 {
    private final DownloadBucketAction action;

    public IdQuery(int id, int opcode) {
        this.action = new DownloadBucketAction(id, opcode);
    }

    @Override
    public Object invoke(Object connection) {
        return this.action.invoke(connection);
    }
}
