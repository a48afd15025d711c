/*
 * Lists the updates that can reach an order detail screen: certificate toggle and loading, errors,
 * loading indicators, push toggle state, and an order paired with its bonus. Payload-free updates
 * are singleton data objects, while the rest are plain classes without value equality.
 */
package app.orders

import app.errors.ParsedError
import suggestion.Order
import toggle.ToggleState

sealed class OrderDetailEvent {
    class CertificateToggleEvent(val value: Boolean): OrderDetailEvent()

    class CertificateLoadingEvent(
        val state: CertificateLoadingState
    ): OrderDetailEvent()

    class ErrorEvent(
        val error: ParsedError
    ): OrderDetailEvent()

    class ErrorMessageEvent(
        val message: String
    ): OrderDetailEvent()

    class PushToggleEvent(val state: ToggleState.WithToggle): OrderDetailEvent()

    data object ShowLoading: OrderDetailEvent()

    /**
     * Pairs with StopCancelButtonLoading to start and end the cancel button's loading indicator.
     */
    data object ShowCancelButtonLoading: OrderDetailEvent()

    data object StopCancelButtonLoading: OrderDetailEvent()

    class OrderBonusEvent(val order: Order, val bonus: Double): OrderDetailEvent()
}
