// Stands for an internal of Material Components (a class under its compiled name; the real one is package-private) (not served by any registry): a sheet dialog state settler (c = pending, e = behavior, b = target state, a(state) = settle).
package com.google.android.material.bottomsheet;

import android.widget.OverScroller;

public class f_2 {
    public boolean c;
    public Object e;
    public int b;
    public int settledState = -1;

    /** Settles the behavior to the state. */
    public void a(int state) {
        settledState = state;
        if (e instanceof Behavior) {
            ((Behavior) e).x(state);
        }
    }

    /** The side sheet behavior: i = its settling scroller, h = its state, x(state) = set the state. */
    public static class Behavior {
        public Spring i;
        public int h;

        public void x(int state) {
            h = state;
        }
    }

    /** Whether a settle animation is still running. */
    public static class Spring {
        public final OverScroller scroller;

        public Spring(OverScroller scroller) {
            this.scroller = scroller;
        }

        public boolean isSettling() {
            return scroller != null && !scroller.isFinished();
        }
    }
}
