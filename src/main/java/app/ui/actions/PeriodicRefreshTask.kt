/*
 * Reloads both status lists through the fragment's view-model repository on every call, with no
 * guard.
 */
package app.ui.actions

class PeriodicRefreshTask(
    private val holder: WhatsappStatusFragment
) {

    suspend fun run() {
        holder.getMainViewModel().repository.loadWhatsappStatuses()
        holder.getMainViewModel().repository.loadBusinessStatuses()
    }
}
