/*
 * Handles the ResultState updates of a push subscription change, where subscribed is the state the
 * user asked for. The toggle is set to that state as soon as loading starts and is flipped back if
 * the request fails. On success, the change is tracked and confirmed with a snackbar.
 */
package app.orderdetail

import app.core2.ResultState
import app.errors.ParsedError
import app.navigation4.SubscriptionType
import app.network.HttpErrorMapper
import app.orders.OrderDetailEvent
import app.orders.OrderNavigationEvent
import app.snackbar.SnackbarType
import toggle.ToggleState

internal class PushSubscriptionResultHandler(
    private val viewModel: OrderDetailViewModel,
    private val subscribed: Boolean
) : (ResultState<Boolean>) -> Unit {
    override fun invoke(result: ResultState<Boolean>) {
        val isLoading = result is ResultState.Loading
        if (isLoading) {
            viewModel.stateHolder
                .onEvent(OrderDetailEvent.PushToggleEvent(ToggleState.WithToggle(subscribed)))
        }

        if (!isLoading) {
            // Failure reverts the toggle to !subscribed and shows the error message that
            // HttpErrorMapper derives from the ParsedError.
            if (result is ResultState.Failure) {
                viewModel.stateHolder
                    .onEvent(OrderDetailEvent.PushToggleEvent(ToggleState.WithToggle(!subscribed)))
                viewModel.postSingleEvents(
                    OrderNavigationEvent.ShowMessageEvent(HttpErrorMapper.messageOf(result.throwable as ParsedError))
                )
            }
        }

        if (!isLoading && result is ResultState.Success) {
            result.value
            viewModel.errorHandler.trackSubscription(SubscriptionType.ORDER, subscribed)
            // A subscribed value of true gives a SUCCESS snackbar, and false gives an INFO one.
            viewModel.postSingleEvents(
                OrderNavigationEvent.ShowSnackbar(
                    text = if (subscribed) "Отлично, теперь вы подписаны на push-уведомления!" else "Вы отписались от push-уведомлений",
                    snackbarStyle = if (subscribed) SnackbarType.SUCCESS else SnackbarType.INFO
                )
            )
        }
    }
}
