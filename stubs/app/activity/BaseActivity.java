// Stands for an internal of AndroidX activity (an older release) (not served by any registry): an activity that runs queued tasks.
package app.activity;

import androidx.fragment.app.FragmentActivity;

import app.queue.QueuedTask;

import java.util.ArrayDeque;

public class BaseActivity extends FragmentActivity {
    public final TaskQueue taskQueue = new TaskQueue();

    public static final class TaskQueue {
        private final ArrayDeque<QueuedTask> tasks = new ArrayDeque<>();

        public synchronized void enqueue(QueuedTask task) {
            tasks.add(task);
        }

        /** Runs the queued tasks in order. */
        public void runAll() {
            QueuedTask task;
            while (true) {
                synchronized (this) {
                    task = tasks.poll();
                }
                if (task == null) {
                    return;
                }
                task.run();
            }
        }
    }
}
