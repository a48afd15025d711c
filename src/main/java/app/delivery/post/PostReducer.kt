/*
 * Folds mail effects into MailState; nullable fields of an effect fall back to the current state,
 * except date, which is taken as given even when null.
 */
package app.delivery.post

import delivery.MailEffect
import delivery.MailState

/** Folds the mail delivery effects into the mail form's state. */
class PostReducer : (MailState, MailEffect) -> MailState {
    /**
     * Example: PostActor sends AddressSelected with a null apartment, so the typed apartment stays
     * and isCalculatingDeliveryCost becomes true; the DeliveryCostUpdated that follows sets it
     * false and fills the postal code. Submit leaves the state untouched.
     */
    override fun invoke(state: MailState, effect: MailEffect): MailState = when (effect) {
        // Closing or cancelling drops everything the mail form held.
        is MailEffect.Cancel, is MailEffect.Dismiss -> MailState.initial
        is MailEffect.Submit -> state
        is MailEffect.AddressSelected -> state.copy(
            address = effect.address,
            apartment = effect.apartment ?: state.apartment,
            isCalculatingDeliveryCost = true,
            error = null,
        )
        is MailEffect.ApartmentChanged -> state.copy(apartment = effect.apartment)
        is MailEffect.DeliveryGroupSelected -> state.copy(
            deliveryGroupTariff = effect.deliveryGroupTariff ?: state.deliveryGroupTariff,
            date = effect.date,
            apartment = effect.apartment ?: state.apartment,
            postalCode = effect.postalCode ?: state.postalCode,
        )
        is MailEffect.PostalCodeChanged -> state.copy(postalCode = effect.postalCode)
        is MailEffect.DeliveryCostUpdated -> state.copy(
            isCalculatingDeliveryCost = false,
            address = effect.address,
            deliveryCost = effect.deliveryCost,
            isAddressAvailable = effect.isAddressAvailable,
            postalCode = effect.postalCode ?: state.postalCode,
        )
        is MailEffect.ShowError -> state.copy(isCalculatingDeliveryCost = false, error = effect.error)
    }
}
