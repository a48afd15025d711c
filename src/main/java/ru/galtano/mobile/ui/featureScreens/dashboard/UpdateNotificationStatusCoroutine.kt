package ru.galtano.mobile.ui.featureScreens.dashboard

import app.interaction.awaitSingle
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine, runs the notification status loader and hands its result to [DashboardViewModel.onReduce].
 */
private class UpdateNotificationStatusCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.execute(
            loader = UpdateNotificationStatusLoader(viewModel),
            onReduce = viewModel::onReduce,
        )
    }

    private class UpdateNotificationStatusLoader(private val viewModel: DashboardViewModel) {

        /**
         * createSingle runs on every call, so each refresh gets a new single instead of reusing an
         * earlier status.
         */
        suspend operator fun invoke(): NotificationViewStatus =
            viewModel.subscriptionUseCase.createSingle().awaitSingle()
    }
}
