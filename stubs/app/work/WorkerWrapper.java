// Stands for an internal of WorkManager (an older release than the served 2.10.0, whose internals differ) (not served by any registry): runs one worker; workerResult is the future of its result.
package app.work;

import app.work.futures.ResultFuture;

public class WorkerWrapper {
    public final Result workerResult = new Result();

    /** The worker's result future: state is null while running, then its value or a CancelledState. */
    public static final class Result extends ResultFuture {
        public Object state;
    }
}
