/*
 * Connects a Tasks API Task to a suspended Kotlin coroutine by resuming the continuation when the
 * task completes. The mode picks how failure and cancellation are mapped.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskContinuationListener implements OnCompleteListener {
    public final int mode;
    public final CancellableContinuation continuation;

    public TaskContinuationListener(CancellableContinuation continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                {
                    boolean successful = task.isSuccessful();
                    CancellableContinuation continuation = this.continuation;
                    if (successful) {
                        continuation.resumeWith(task.getResult());
                    } else {
                        // Unsuccessful tasks resume with a failure. When getException returns
                        // null, a new Exception with the message Task failed is used instead.
                        Exception exception = task.getException();
                        continuation.resumeWith(ResultKt.createFailure(exception == null ? new Exception("Task failed")
                                : exception));
                    }
                    return;
                }
            default:
                {
                    Exception exception = task.getException();
                    CancellableContinuation continuation = this.continuation;
                    // An exception takes priority. A cancelled task with no exception cancels the
                    // coroutine instead of failing it, and anything else resumes with the task's
                    // result.
                    if (exception == null) {
                        if (task.isCanceled()) {
                            continuation.cancel(null);
                        } else {
                            continuation.resumeWith(task.getResult());
                        }
                    } else {
                        continuation.resumeWith(ResultKt.createFailure(exception));
                    }
                    return;
                }
        }
    }
}
