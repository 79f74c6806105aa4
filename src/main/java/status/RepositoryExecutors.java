package status;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * The repository's executors (StatusRepository.executors): background() runs the remote fetches
 * that the hashtag screens start (tasks.ViewModelRunnable) off the main thread, one after another.
 */
public final class RepositoryExecutors {
    private ExecutorService background;

    public synchronized ExecutorService background() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor();
        }
        return background;
    }
}
