package status;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ActionForwarder implements Function1 {
    public final int action;
    public final Function1 block;
    public final Object argument;

    public ActionForwarder(int action, Function1 block, Object argument) {
        this.action = action;
        this.block = block;
        this.argument = argument;
    }

    // Runs the stored block with the stored argument
    @Override
    public final Object invoke(Object obj) {
        // Every action hands the stored argument (a query's LiveData, or the current NewTabs for
        // the default) to the stored block; the block's return value is dropped.
        switch (this.action) {
            case 0:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            case 2:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            case 3:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            case 4:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
