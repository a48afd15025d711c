package reservationdetail.callbacks

import app.dispatch.CaseFunction
import kotlinx.coroutines.rx2.await
import notification.model.NotificationSetting

/**
 * Coroutine body that requests the reservation's notification status update through the view model.
 */
public class UpdateNotificationStatusCoroutine(private val viewModel: ReservationDetailViewModel) {

    /**
     * The interactor call is wrapped in the block given to execute, so invoke itself never starts
     * the update directly.
     */
    public suspend fun invoke() {
        viewModel.execute(
            { CaseFunction(viewModel, 14)(it) },
            {
                viewModel.notificationSubscriptionRepository.loadNotificationSettings().await()
                    .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
            }
        )
    }
}
