package status;

import blocks.ConnectionBlock;
import blocks.DaoBlock;
import blocks.EntityBlock;
import blocks.TabBlock;

import kotlin.Unit;

import database.DbConnection;

import free.video.downloader.statussaver.model.NewTabs;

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
        // The action fixes the casts. 0 and 4 expect a DaoBlock, and 1 and 2 a ConnectionBlock; 3
        // expects an EntityBlock. Each of these takes a DbConnection argument, and any other value
        // expects a TabBlock with a NewTabs. A mismatch throws ClassCastException, and the block's
        // return value is dropped.
        switch (this.action) {
            case 0:
                ((DaoBlock) this.block).invoke((DbConnection) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((ConnectionBlock) this.block).invoke((DbConnection) this.argument);
                return Unit.INSTANCE;
            case 2:
                ((ConnectionBlock) this.block).invoke((DbConnection) this.argument);
                return Unit.INSTANCE;
            case 3:
                ((EntityBlock) this.block).invoke((DbConnection) this.argument);
                return Unit.INSTANCE;
            case 4:
                ((DaoBlock) this.block).invoke((DbConnection) this.argument);
                return Unit.INSTANCE;
            default:
                ((TabBlock) this.block).invoke((NewTabs) this.argument);
                return Unit.INSTANCE;
        }
    }
}
