/*
 * Asks the view model to check whether mobile push notifications are enabled and tells the
 * reservation detail store when they are not. The second lambda does the work, and the first
 * receives the resulting ResultState.
 */
package reservationdetail.callbacks

import app.core2.ResultState
import app.errors.ParsedError
import logging.Logger
import kotlinx.coroutines.rx2.await
import notification.model.NotificationSetting
import reservationstate.ReservationDetailEvent

/**
 * Coroutine body that requests the reservation's notification status update through the view model.
 */
public class UpdateNotificationStatusCoroutine(private val viewModel: ReservationDetailViewModel) {

    public suspend fun invoke() {
        viewModel.execute(
            { resultState ->
                when (resultState) {
                    is ResultState.Success -> {
                        // Only a false result raises an event; true leaves the store untouched, an
                        // error is logged and Loading is ignored.
                        if (!(resultState.value as Boolean)) {
                            viewModel.reservationDetailStore.onEvent(ReservationDetailEvent.NotificationStatusChanged(false))
                        }
                    }
                    is ResultState.Error -> Logger.broadcaster.e(resultState.throwable as ParsedError)
                    is ResultState.Loading -> Unit
                }
            },
            {
                // Suspends on the Rx settings source and yields true if at least one setting is on
                // the mobilepush channel and enabled; an empty list gives false.
                viewModel.notificationSubscriptionRepository.loadNotificationSettings().await()
                    .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
            }
        )
    }
}
