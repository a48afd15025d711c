/*
 * Folds each checkout effect into a new CheckoutState by copying the previous state with the
 * fields that effect sets, so the reducer works as a (state, effect) -> state function apart from
 * a debug log. Loading flags run through most branches: several effects clear isActionLoading,
 * ShowActionLoading sets it, and ShowProgress copies it from the effect. ShowOrder returns the
 * state unchanged.
 */
package app.checkout.rx

import android.util.Log
import checkout2.CheckoutEffect
import checkout2.CheckoutState

class EffectReducer : (CheckoutState, CheckoutEffect) -> CheckoutState {
    override fun invoke(state: CheckoutState, effect: CheckoutEffect): CheckoutState {
        // Logs the simple class name of every effect at debug level under a fixed tag before
        // reducing it.
        Log.d("KEK", effect::class.simpleName.toString())
        return when (effect) {
            is CheckoutEffect.OpenBasket -> {
                // An opened basket ends both loading phases, clears any error and resets bonuses
                // to not applied, whatever they were before.
                state.copy(
                    isFirstLoading = false,
                    isActionLoading = false,
                    error = null,
                    preorderProduct = effect.preorderProduct,
                    basketDomain = effect.basket,
                    receiverInfo = effect.receiverInfo,
                    bonusesForOrder = effect.bonusesForOrder,
                    availableBonuses = effect.availableBonuses,
                    isBonusesApplied = false,
                )
            }
            is CheckoutEffect.ShowError ->
                state.copy(isFirstLoading = false, error = effect.error, shouldShowSuccessScreen = false)
            is CheckoutEffect.ResetCheckout -> state.copy(isFirstLoading = true, error = null)
            is CheckoutEffect.ShowProgress -> state.copy(isActionLoading = effect.isVisible)
            is CheckoutEffect.UpdateCheckoutState -> {
                // Every field is overwritten from the effect except receiverError and points,
                // which keep their current values when the effect carries null.
                state.copy(
                    paymentMethod = effect.paymentMethod,
                    receiverInfo = effect.receiverInfo,
                    receiverError = effect.receiverError ?: state.receiverError,
                    summary = effect.summary,
                    isPaymentMethodPassedCheck = effect.isPaymentMethodPassedCheck,
                    selectedDeliveryMethod = effect.deliveryMethod,
                    deliveryCourierInfo = effect.deliveryCourierInfo,
                    deliveryMailInfo = effect.deliveryMailInfo,
                    deliveryPickupInfo = effect.deliveryPickupInfo,
                    selectedDeliveryCheckFail = effect.selectedDeliveryCheckFail,
                    isBonusesApplied = effect.isBonusesApplied,
                    points = effect.points ?: state.points,
                    certificateInfo = effect.certificateInfo,
                    lastOrderData = effect.lastOrderData,
                    sbpError = effect.sbpError,
                )
            }
            is CheckoutEffect.SetActionLoading -> {
                // Turns action loading off and clears the error.
                state.copy(isActionLoading = false, error = null)
            }
            is CheckoutEffect.ShowActionLoading -> {
                state.copy(isActionLoading = true, error = null)
            }
            is CheckoutEffect.ApplyBonuses -> {
                state.copy(isActionLoading = false, isBonusesApplied = effect.isApplied)
            }
            is CheckoutEffect.ShowErrorMessage -> state.copy(isActionLoading = false, error = null)
            is CheckoutEffect.SetCheckoutLoading -> {
                // Writes effect.isLoading into the certificate's isApplied flag and keeps its
                // other fields; action loading is also turned off.
                state.copy(
                    isActionLoading = false,
                    certificateInfo = state.certificateInfo.copy(isApplied = effect.isLoading)
                )
            }
            is CheckoutEffect.ShowSbpToCardChangeSnackbar -> {
                // Raises the SBP-to-card change message and keeps the success screen hidden;
                // HideSbpToCardMessage lowers the flag again.
                state.copy(
                    isActionLoading = false,
                    showChangedFromSbpToCard = true,
                    shouldShowSuccessScreen = false
                )
            }
            // The order itself goes out as news; the state is unchanged.
            is CheckoutEffect.ShowOrder -> state
            is CheckoutEffect.ShowSuccess ->
                state.copy(shouldShowSuccessScreen = effect.isSuccess)
            is CheckoutEffect.HideSbpToCardMessage -> {
                state.copy(showChangedFromSbpToCard = false)
            }
        }
    }
}
