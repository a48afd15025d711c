package app.paymentmethods

import app.paymentmethods.state.PaymentMethodsState
import paymentcontract.News
import paymentcontract.SelectPaymentAction

/** Only a failure is news; the screen shows it once. */
class PaymentMethodsNewsPublisher : (SelectPaymentAction, PaymentMethodsEffect, PaymentMethodsState) -> News? {
    override fun invoke(action: SelectPaymentAction, effect: PaymentMethodsEffect, state: PaymentMethodsState): News? =
        (effect as? PaymentMethodsEffect.Failed)?.let { News.Error(it.error) }
}
