package reservationdetail.callbacks

import app.dispatch.CaseFunction
import async.await
import ui.execute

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
            null,
            { viewModel.interactor.updateNotificationStatus().await() },
            CaseFunction(viewModel, 14)
        )
    }
}
