// Stands for an internal of WorkManager (an older release than the served 2.10.0, whose internals differ) (not served by any registry): a future that is given its result.
package app.work.futures;

public class ResultFuture extends BaseFuture {
    public Object value;

    public boolean set(Object value) {
        if (isCancelled()) {
            return false;
        }
        this.value = value;
        return true;
    }
}
