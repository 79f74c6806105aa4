package androidx.work

/** Completes this future with the worker's foreground info. */
suspend fun m_2.f_2(worker: CoroutineWorker) {
    // Waits for getForegroundInfo to return, then hands its value to t.i.
    t.set(worker.getForegroundInfo())
}
