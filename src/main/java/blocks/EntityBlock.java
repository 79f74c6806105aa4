package blocks;

import app.dispatch2.ActionInvoker;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for ActionInvoker's background jobs: ActionInvoker of the same kind,
 * target and source runs with the job's context (18 and up save a VideoDetailsBucket row).
 */
public final class EntityBlock implements Function1 {
    private final Function1 block;

    public EntityBlock(int kind, Object target, Object source) {
        this.block = new ActionInvoker(kind, target, source);
    }

    @Override
    public Object invoke(Object argument) {
        return this.block.invoke(argument);
    }
}
