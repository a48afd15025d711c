/*
 * Holds the available payment methods plus new-card and saved-card flags; EMPTY allows neither.
 */
package app.checkout3

class PaymentMethodList(
    val methods: List<PaymentMethodDomain>,
    val allowNewCard: Boolean,
    val allowSavedCards: Boolean,
) {
    companion object {
        val EMPTY = PaymentMethodList(emptyList(), allowNewCard = false, allowSavedCards = false)
    }
}
