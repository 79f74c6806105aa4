package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper that a screen keeps for its delayed view-state work; kind tells
 * the owners apart (HomeFragment keeps kind 1).
 */
public final class StateHandler extends Handler {
    public final int kind;

    public StateHandler(int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }
}
