package app.sbp.state

/**
 * One-off effects of the SBP payment screen.
 */
sealed class SbpPaymentEffect {
    /** Opens the bank's payment link. */
    class OpenUrl(val url: String) : SbpPaymentEffect()
    data object NavigateBack : SbpPaymentEffect()
    data object ShowError : SbpPaymentEffect()
    /** The order's paid state, passed on to the shared order result. */
    class PaymentCompleted(val isPayed: Boolean) : SbpPaymentEffect()
}
