// Stands for WorkManager's internal future of a coroutine job (JobListenableFuture), which the served
// work-runtime does not make public: androidx/work/f_2.kt completes it with the worker's foreground info.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public final class m_2 {
    /** The future that getForegroundInfoAsync hands out; set once the suspend call returns. */
    public final SettableFuture<Object> t = SettableFuture.create();
}
