// Stands for an internal of Lottie (a class under its compiled name) (not served by any registry): an animation task whose result listeners are told when it ends.
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.List;

public class E_2 {
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean notified;

    /** Tells every listener once. */
    public synchronized void c() {
        if (notified) {
            return;
        }
        notified = true;
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
