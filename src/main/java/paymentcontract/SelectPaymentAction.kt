package paymentcontract

import app.checkout3.DeliveryMethod

/** What the payment screen asks of its store. */
sealed class SelectPaymentAction {
    /** Loads the payment methods for the delivery chosen in the checkout. */
    object Init : SelectPaymentAction()
    class PaymentTypeSelected(val method: DeliveryMethod) : SelectPaymentAction()
    class ApplyBonuses(val isApplied: Boolean) : SelectPaymentAction()
    class ApplyCertificate(val isApplied: Boolean) : SelectPaymentAction()
}
