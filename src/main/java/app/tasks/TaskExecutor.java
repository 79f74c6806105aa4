package app.tasks;

/*
 * Runs the app's small jobs off the main thread and posts their results back. execute, launch,
 * run and runInBackground start a task for a receiver on a background executor: the task gets a
 * DispatchContext holding the receiver weakly, and an exception it throws is logged, not thrown
 * on; inOrder runs its tasks one at a time, in the order given. dispatch and runOnMain hand the
 * receiver, if it is still alive, to a function on the main thread (at once when already there).
 * Other packages named it tasks, app.task, executor and the like; they all point here.
 */

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskExecutor {
    private static final String TAG = "TaskExecutor";
    private static final ExecutorService EXECUTOR =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());
    private static final ExecutorService IN_ORDER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    /** Starts task for receiver in the background; the task is invoked with a DispatchContext. */
    public static <T> Future<Unit> execute(T receiver, final Function1 task) {
        return submit(EXECUTOR, receiver, task);
    }

    /** As execute, but one task at a time in the order given, for jobs that read what the one before wrote. */
    public static <T> Future<Unit> inOrder(T receiver, final Function1 task) {
        return submit(IN_ORDER, receiver, task);
    }

    private static <T> Future<Unit> submit(ExecutorService executor, T receiver, final Function1 task) {
        final DispatchContext<T> context = new DispatchContext<>(new WeakReference<>(receiver));
        return executor.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable t) {
                Log.e(TAG, "background task failed", t);
            }
            return Unit.INSTANCE;
        });
    }

    public static <T> Future<Unit> launch(T receiver, Function1 task) {
        return execute(receiver, task);
    }

    public static <T> Future<Unit> run(T receiver, Function1 task) {
        return execute(receiver, task);
    }

    public static <T> Future<Unit> runInBackground(T receiver, Function1 task) {
        return execute(receiver, task);
    }

    /**
     * Hands the context's receiver to action on the main thread. Returns false, and does nothing,
     * when the receiver has been collected.
     */
    public static <T> boolean dispatch(DispatchContext<T> context, final Function1 action) {
        final T receiver = context.weakRef.get();
        if (receiver == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke(receiver);
        } else {
            MAIN.post(() -> action.invoke(receiver));
        }
        return true;
    }

    public static <T> boolean runOnMain(DispatchContext<T> context, Function1 action) {
        return dispatch(context, action);
    }
}
