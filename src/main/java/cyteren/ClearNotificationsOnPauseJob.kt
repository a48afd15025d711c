package cyteren

import kotlinx.coroutines.rx2.await

class ClearNotificationsOnPauseJob(
    private val viewModel: CyteRenViewModel,
    private val notificationIds: List<String>
) {

    suspend fun run() {
        viewModel.execute({
        }, {
            with(viewModel.repository) {
                countSource.markAsRead(notificationIds)
                // This is requested only after the ids are marked read, and the empty callback
                // above discards the count.
                getUnreadNotificationCount().await()
            }
        })
    }
}
