package ru.galtano.mobile.ui.featureScreens.dashboard

import app.core2.ResultState
import kotlinx.coroutines.rx2.await
import logging.Logger as ErrorLogger
import notification.model.NotificationSetting
import toggle.ToggleState

/**
 * Coroutine, runs the notification status loader; with push off the dashboard shows the push
 * subscription toggle, unchecked.
 */
internal class UpdateNotificationStatusCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.execute(
            { result ->
                when (result) {
                    is ResultState.Success -> if (result.value == false) {
                        viewModel.viewActions.handle(DashboardAction.ShowLoyaltyState(ToggleState.WithToggle(false)))
                    }
                    is ResultState.Failure -> ErrorLogger.e(result.throwable)
                    else -> Unit
                }
            },
            UpdateNotificationStatusLoader(viewModel)::invoke,
        )
    }

    private class UpdateNotificationStatusLoader(private val viewModel: DashboardViewModel) {

        /**
         * The settings are fetched on every call, so each refresh gets a new status instead of
         * reusing an earlier one. True while the mobile push subscription is on.
         */
        suspend operator fun invoke(): Boolean =
            viewModel.subscriptionUseCase.loadNotificationSettings().await()
                .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
    }
}
