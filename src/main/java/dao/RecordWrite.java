package dao;

import app.database.insert.VideoUpdateAction;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for the status DAO's row rewrites: VideoUpdateAction with the same
 * id, opcode, number and texts runs on the connection (the default opcode renames a tab, e.g. to Home).
 */
public final class RecordWrite implements Function1 {
    private final Function1 block;

    public RecordWrite(int id, int opcode, long time, String title, String url) {
        this.block = new VideoUpdateAction(id, opcode, time, title, url);
    }

    @Override
    public Object invoke(Object argument) {
        return this.block.invoke(argument);
    }
}
