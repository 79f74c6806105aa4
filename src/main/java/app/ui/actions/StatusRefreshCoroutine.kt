package app.ui.actions

/**
 * The loads run in order; the second starts only after the first returns.
 */
suspend fun statusRefreshCoroutine(hostArg: WhatsappStatusFragment) {
    hostArg.getMainViewModel().repository.loadWhatsappStatuses()
    // The repository is looked up again once the first load has finished.
    hostArg.getMainViewModel().repository.loadBusinessStatuses()
}

/**
 * The form WhatsappStatusFragment launches as a block (below API 30, with storage permission):
 * statusRefreshCoroutine for the fragment. completion is unused.
 */
class StatusRefreshCoroutine(
    private val host: WhatsappStatusFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        statusRefreshCoroutine(host)
    }
}

/**
 * DelayedWhatsappCheckTask as a block that WhatsappStatusFragment.updateToolbarTitle launches.
 * completion is unused.
 */
class DelayedWhatsappCheckJob(
    private val host: WhatsappStatusFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        DelayedWhatsappCheckTask(host).run()
    }
}
