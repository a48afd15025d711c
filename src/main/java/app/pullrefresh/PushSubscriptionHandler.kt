/*
 * Reacts to each stage of a push-subscription request for the dashboard, where enabled is the
 * toggle state the user asked for. Loading shows that state at once. A failure puts the toggle
 * back and shows the mapped error. Success records the subscription and confirms it with a
 * snackbar.
 */
package app.pullrefresh

import app.core2.ResultState
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardEvent
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import app.errors.ParsedError
import app.navigation3.SnackbarEvent
import app.navigation4.SubscriptionType
import app.network.HttpErrorMapper
import app.snackbar.SnackbarType
import toggle.ToggleState

class PushSubscriptionHandler(
    val viewModel: DashboardViewModel,
    val enabled: Boolean
) : (ResultState<*>) -> Unit {
    override fun invoke(t: ResultState<*>) {
        with(viewModel) {
            when (t) {
                is ResultState.Loading -> {
                    viewActions.handle(DashboardAction.ShowLoyaltyState(ToggleState.WithToggle(enabled)))
                }

                is ResultState.Failure -> {
                    // The cast throws ClassCastException if the failure carries any other kind of
                    // throwable.
                    val parsedError: ParsedError = t.throwable as ParsedError
                    // enabled.not() returns the toggle to where it stood before the request.
                    viewActions.handle(DashboardAction.ShowLoyaltyState(ToggleState.WithToggle(enabled.not())))
                    handle(DashboardEvent.ShowMessage(HttpErrorMapper.messageOf(parsedError)))
                }

                is ResultState.Success<*> -> {
                    val success = t.value as Boolean
                    // The subscription is tracked only after the request succeeds, and before the
                    // snackbar is sent.
                    featureFlagNotification.trackSubscription(SubscriptionType.DASHBOARD, enabled)
                    // Subscribing shows a success snackbar, and unsubscribing shows an info one.
                    showSnackbar(
                        SnackbarEvent(
                            text = if (enabled) "Отлично, теперь вы подписаны на push-уведомления!" else "Вы отписались от push-уведомлений",
                            type = if (enabled) SnackbarType.SUCCESS else SnackbarType.INFO
                        )
                    )
                }
            }
        }
    }
}
