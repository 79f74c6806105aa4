package dao;

import app.database.insert.HistoryAction;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for the status DAO's by-url/by-name statements: HistoryAction with the
 * same key and opcode runs on the connection (2 marks an in-progress download finished, ...).
 */
public final class NameQuery implements Function1 {
    private final Function1 block;

    public NameQuery(String key, int opcode) {
        this.block = new HistoryAction(key, opcode);
    }

    @Override
    public Object invoke(Object argument) {
        return this.block.invoke(argument);
    }
}
