/*
 * Folds each effect into PaymentMethodsState with copy, changing only the fields that effect
 * carries.
 */
package app.paymentmethods

import app.paymentmethods.state.PaymentMethodsState

class PaymentMethodsReducer : (PaymentMethodsState, PaymentMethodsEffect) -> PaymentMethodsState {
    /**
     * Loading clears the old error. Loaded and Failed both end loading, but Failed keeps the
     * previous list and pick. Selected and the two apply effects leave isLoading alone.
     */
    override fun invoke(state: PaymentMethodsState, effect: PaymentMethodsEffect): PaymentMethodsState = when (effect) {
        is PaymentMethodsEffect.Loading -> state.copy(isLoading = true, error = null)
        is PaymentMethodsEffect.Loaded -> state.copy(isLoading = false, paymentMethods = effect.paymentMethods, paymentMethod = effect.selected)
        is PaymentMethodsEffect.Selected -> state.copy(paymentMethod = effect.paymentMethod)
        is PaymentMethodsEffect.BonusesApplied -> state.copy(isBonusesApplied = effect.isApplied)
        is PaymentMethodsEffect.CertificateApplied -> state.copy(isCertificateApplied = effect.isApplied)
        is PaymentMethodsEffect.Failed -> state.copy(isLoading = false, error = effect.error)
    }
}
