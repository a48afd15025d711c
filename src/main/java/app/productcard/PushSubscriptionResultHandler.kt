/*
 * Turns each result of a push-subscription request into UI updates on the view model passed as
 * `owner`, where `enabled` is the state being requested. Loading shows that state at once, Failure
 * restores `!enabled` and posts an error snackbar, and Success records a subscription event and
 * posts a confirmation snackbar. Branch 0 works through a `ProductCardViewModel`'s `stateHolder`
 * and product effects. Any other branch sends `CyteRenEvent`s to a `CyteRenViewModel`'s `router`
 * and posts `CyteRenNavigation` snackbars.
 */
package app.productcard

import app.core2.ResultState
import app.errors.ParsedError
import app.navigation4.SubscriptionType
import app.network.HttpErrorMapper
import app.product.actions.ProductCardEffect
import app.product.actions.ProductStateEvent
import app.snackbar.SnackbarType
import cyteren.CyteRenViewModel
import almeza.CyteRenEvent
import almeza.CyteRenNavigation
import toggle.ToggleState
import ui.BaseViewModel

// Handles push subscription results for the view model selected by branch.
class PushSubscriptionResultHandler(
    private val owner: BaseViewModel<*>,
    private val enabled: Boolean,
    private val branch: Int,
) : (ResultState<Any?>) -> Unit {
    /**
     * Each call carries one state, and three separate `when` blocks each act on only one of
     * Loading, Failure or Success. Branch 0 expects a ProductCardViewModel owner and every other
     * value expects a CyteRenViewModel; the wrong owner type throws ClassCastException.
     */
    override fun invoke(result: ResultState<Any?>) {
        when (branch) {
            0 -> {
                with(owner as ProductCardViewModel) {
                    // A local copy, so all three blocks send their events to the same holder.
                    val stateHolder = stateHolder
                    when (result) {
                        // Optimistically update UI to new subscription state
                        is ResultState.Loading -> stateHolder.handleEvent(ProductStateEvent.ProductStateUpdate(ToggleState.WithToggle(enabled)))
                        is ResultState.Success<*> -> {}
                        is ResultState.Failure -> {}
                    }
                    when (result) {
                        // Revert optimistic update and show error
                        is ResultState.Failure -> {
                            // Requires the failure's throwable to be a `ParsedError`. Any other
                            // type throws ClassCastException here, before the toggle is reverted.
                            val error = (result.throwable as ParsedError)
                            // Example: with enabled = true, Loading sets WithToggle(true), and a
                            // later failure sets WithToggle(false).
                            stateHolder.handleEvent(ProductStateEvent.ProductStateUpdate(ToggleState.WithToggle(!enabled)))
                            // The snackbar text comes from `HttpErrorMapper.messageOf` for this
                            // error.
                            postSingleEvents(ProductCardEffect.ShowErrorSnackbar(HttpErrorMapper.messageOf(error)))
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Success<*> -> {}
                    }
                    when (result) {
                        // Show success message and track analytics
                        is ResultState.Success<*> -> {
                            val response = result.value
                            // This branch tracks SubscriptionType.PRODUCT, while the other branch
                            // tracks NOTIFICATION_CENTRE.
                            eventTracker.trackSubscription(SubscriptionType.PRODUCT, enabled)
                            // The text and the snackbar type both follow `enabled`: true pairs the
                            // first text with SUCCESS, and false pairs the second text with INFO.
                            val msg = if (enabled) "Отлично, теперь вы подписаны на push-уведомления!" else "Вы отписались от push-уведомлений"
                            postSingleEvents(ProductCardEffect.ShowSnackbar(msg, if (enabled) SnackbarType.SUCCESS else SnackbarType.INFO))
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Failure -> {}
                    }
                }
            }
            else -> {
                with(owner as CyteRenViewModel) {
                    val router = router
                    // Here the state update goes to `router` as a `CyteRenEvent` rather than
                    // through a state holder.
                    when (result) {
                        // Optimistically update UI to new subscription state
                        is ResultState.Loading -> router.handleEvent(CyteRenEvent.PushSubSuccess(enabled))
                        is ResultState.Success<*> -> {}
                        is ResultState.Failure -> {}
                    }
                    when (result) {
                        // Revert optimistic update and show error
                        is ResultState.Failure -> {
                            val error = (result.throwable as ParsedError)
                            router.handleEvent(CyteRenEvent.PushSubError(error))
                            // The error event is sent first, then the status is set back to
                            // `!enabled`. This branch shows its error as a plain snackbar with
                            // SnackbarType.ERROR rather than a dedicated error effect.
                            router.handleEvent(CyteRenEvent.PushSubStatusSuccess(!enabled))
                            postSingleEvents(CyteRenNavigation.ShowSnackbar(HttpErrorMapper.messageOf(error), SnackbarType.ERROR))
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Success<*> -> {}
                    }
                    when (result) {
                        // Show success message and track analytics
                        is ResultState.Success<*> -> {
                            val response = result.value
                            tracker.trackSubscription(SubscriptionType.NOTIFICATION_CENTRE, enabled)
                            val msg = if (enabled) "Отлично, теперь вы подписаны на push-уведомления!" else "Вы отписались от push-уведомлений"
                            postSingleEvents(CyteRenNavigation.ShowSnackbar(msg, if (enabled) SnackbarType.SUCCESS else SnackbarType.INFO))
                        }
                        is ResultState.Loading -> {}
                        is ResultState.Failure -> {}
                    }
                }
            }
        }
    }
}
