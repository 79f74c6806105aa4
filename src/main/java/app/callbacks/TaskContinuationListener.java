package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Passes a Task completion on to a suspended continuation. mode decides how failure and
 * cancellation are reported.
 */
public final class TaskContinuationListener implements OnCompleteListener {
    public final int mode;
    public final oa.l_2 continuation;

    public TaskContinuationListener(oa.l_2 continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                {
                    // Mode 0 always resumes. A failed task without an exception gets a generic
                    // "Task failed" exception, so c_2.g always receives a non-null value.
                    boolean successful = task.isSuccessful();
                    oa.l_2 continuation = this.continuation;
                    if (successful) {
                        continuation.resumeWith(task.getResult());
                    } else {
                        Exception exception = task.getException();
                        continuation.resumeWith(com.bumptech.glide.c_2.g(exception == null ? new Exception("Task failed")
                                : exception));
                    }
                    return;
                }
            default:
                {
                    // Other modes check the exception first. Cancellation is looked at only when
                    // there is none, and goes to n(null) instead of resumeWith.
                    Exception exception = task.getException();
                    oa.l_2 continuation = this.continuation;
                    if (exception == null) {
                        if (task.isCanceled()) {
                            continuation.n(null);
                        } else {
                            continuation.resumeWith(task.getResult());
                        }
                    } else {
                        continuation.resumeWith(com.bumptech.glide.c_2.g(exception));
                    }
                    return;
                }
        }
    }
}
