package cyteren

import app.interaction.awaitSingle

class ClearNotificationsOnPauseJob(
    private val viewModel: CyteRenViewModel,
    private val notificationIds: List<String>
) {

    suspend fun run() {
        viewModel.execute({
            with(viewModel.repository) {
                countSource.clear(notificationIds)
                // This is requested only after clear returns, and the empty callback below
                // discards the count.
                awaitSingle(unreadNotificationCount())
            }
        }) {
        }
    }
}
