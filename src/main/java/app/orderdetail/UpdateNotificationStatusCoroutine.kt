/*
 * Reads the user's notification settings and passes each ResultState of "is push enabled" to
 * viewModel.onPushStatusLoaded.
 */
package app.orderdetail

import kotlinx.coroutines.rx2.await
import notification.model.NotificationSetting

internal class UpdateNotificationStatusCoroutine(
    private val viewModel: OrderDetailViewModel
) {
    suspend operator fun invoke() = viewModel.execute(
        { viewModel.onPushStatusLoaded(it) },
        { NotificationStatusFetcher(viewModel).fetch() }
    )

    private class NotificationStatusFetcher(
        private val viewModel: OrderDetailViewModel
    ) {
        // The result is true only if some setting has the mobilepush channel and is enabled; an
        // empty settings list gives false.
        suspend fun fetch(): Boolean =
            viewModel.notificationSubscription.loadNotificationSettings().await()
                .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
    }
}
