// Stands for an internal of AndroidX lifecycle (a class under an invented name) (not served by any registry): a dispatch queue (d = the queued runnables, a() drains them).
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public class g_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();
    public boolean paused;

    /** Runs the queued runnables unless the queue is paused. */
    public void a() {
        if (paused) {
            return;
        }
        Runnable runnable;
        while ((runnable = d.poll()) != null) {
            runnable.run();
        }
    }
}
