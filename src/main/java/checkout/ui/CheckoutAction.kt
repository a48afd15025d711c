package checkout.ui

/**
 * The checkout screen's order button (CheckoutUiState.orderState): ready to order, or the first
 * missing step (delivery, payment, recipient); isLoading while an action runs.
 */
sealed class CheckoutAction {
    abstract val isLoading: Boolean

    data class Idle(override val isLoading: Boolean) : CheckoutAction()

    data class NoDelivery(override val isLoading: Boolean) : CheckoutAction()

    data class NoPayment(override val isLoading: Boolean) : CheckoutAction()

    data class NoRecipient(override val isLoading: Boolean) : CheckoutAction()

    /** isOnline: paid through SBP; isZero: the products cost nothing; isVisiblePurchase: the button is shown. */
    data class Ready(
        override val isLoading: Boolean,
        val isOnline: Boolean,
        val isZero: Boolean,
        val isVisiblePurchase: Boolean,
    ) : CheckoutAction()
}
