package app.ui.actions

/**
 * The loads run in order; the second starts only after the first returns.
 */
suspend fun statusRefreshCoroutine(hostArg: WhatsappStatusFragment) {
    hostArg.getMainViewModel().repository.loadWhatsappStatuses()
    // The repository is looked up again once the first load has finished.
    hostArg.getMainViewModel().repository.loadBusinessStatuses()
}
