package blocks;

import app.dispatch2.CallbackDispatcher;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for the status DAO's write blocks: CallbackDispatcher of the same
 * kind runs on the connection (9 and 12 insert an entity through the DAO's adapter, 11 runs the
 * given SQL with the ids bound).
 */
public final class DaoBlock implements Function1 {
    private final CallbackDispatcher block;

    public DaoBlock(int kind, Object target, Object payload) {
        this.block = new CallbackDispatcher(kind, target, payload);
    }

    @Override
    public Object invoke(Object connection) {
        return this.block.invoke(connection);
    }
}
