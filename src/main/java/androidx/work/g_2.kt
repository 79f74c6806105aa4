package androidx.work

/** Runs [CoroutineWorker.doWork] and completes the worker's future with its result or failure. */
suspend fun CoroutineWorker.g_2() {
    try {
        val result = doWork()
        future.i(result)
    } catch (throwable: Throwable) {
        // Any Throwable from doWork, cancellation included, goes to future.j instead of escaping.
        future.j(throwable)
    }
}
