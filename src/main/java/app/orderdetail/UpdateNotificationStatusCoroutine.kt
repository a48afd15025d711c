package app.orderdetail

import app.actions2.DispatchingFunction
import app.interaction.awaitSingle

internal class UpdateNotificationStatusCoroutine(
    private val viewModel: OrderDetailViewModel
) {
    suspend operator fun invoke() = viewModel.execute(
        executor = { NotificationStatusFetcher(viewModel).fetch() },
        onFinish = DispatchingFunction(viewModel, 12)
    )

    private class NotificationStatusFetcher(
        private val viewModel: OrderDetailViewModel
    ) {
        // Suspends until the notification subscription yields its single response, which execute
        // then passes to the finish handler.
        suspend fun fetch(): NotificationResponse =
            awaitSingle(viewModel.notificationSubscription.single())
    }
}
