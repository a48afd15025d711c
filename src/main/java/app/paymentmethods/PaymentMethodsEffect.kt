/*
 * Effects of PaymentMethodsActor. PaymentMethodsReducer turns each one into state.
 */
package app.paymentmethods

import app.checkout3.PaymentMethodDomain

sealed class PaymentMethodsEffect {
    object Loading : PaymentMethodsEffect()
    /**
     * selected is null when the earlier pick is not among paymentMethods.
     */
    class Loaded(val paymentMethods: List<PaymentMethodDomain>, val selected: PaymentMethodDomain?) : PaymentMethodsEffect()
    class Selected(val paymentMethod: PaymentMethodDomain?) : PaymentMethodsEffect()
    class BonusesApplied(val isApplied: Boolean) : PaymentMethodsEffect()
    class CertificateApplied(val isApplied: Boolean) : PaymentMethodsEffect()
    /**
     * PaymentMethodsNewsPublisher turns this effect into News.Error.
     */
    class Failed(val error: Throwable) : PaymentMethodsEffect()
}
