package app.paymentmethods.state

import app.checkout3.PaymentMethodDomain

/** The payment methods offered for the chosen delivery, and the one picked. */
data class PaymentMethodsState(
    val isLoading: Boolean,
    val paymentMethods: List<PaymentMethodDomain>,
    val paymentMethod: PaymentMethodDomain?,
    val isBonusesApplied: Boolean,
    val isCertificateApplied: Boolean,
    val error: Throwable?,
) {
    companion object {
        val INITIAL = PaymentMethodsState(false, emptyList(), null, false, false, null)
    }
}
