package dao;

import app.database.insert.InProgressPauseUpdate;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for setting an in-progress download's pause flag by video name
 * (InProgressPauseUpdate).
 */
public final class FlagUpdate implements Function1 {
    private final Function1 block;

    public FlagUpdate(boolean flag, String videoName) {
        this.block = new InProgressPauseUpdate(flag, videoName);
    }

    @Override
    public Object invoke(Object argument) {
        return this.block.invoke(argument);
    }
}
