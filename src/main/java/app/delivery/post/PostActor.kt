/*
 * Turns mail form inputs into effects for PostReducer, and writes the chosen mail option into the
 * shared checkout state as a side effect. That write happens when invoke is called, not when the
 * returned Observable is subscribed.
 */
package app.delivery.post

import androidx.compose.ui.text.input.TextFieldValue
import app.delivery.CourierOption
import app.dispatch.CheckoutPresenter
import delivery.MailEffect
import delivery.MailInput
import delivery.MailState
import io.reactivex.Observable

/**
 * The mail (Russian Post) delivery form: takes the mail group's tariff, then the address, and stores
 * the resulting option in the checkout state as the selected delivery.
 */
class PostActor(
    private val checkoutPresenter: CheckoutPresenter,
) : (MailState, MailInput) -> Observable<MailEffect> {

    override fun invoke(state: MailState, wish: MailInput): Observable<MailEffect> = when (wish) {
        is MailInput.Reset -> Observable.just(MailEffect.Dismiss)
        is MailInput.DeliveryInfoInput -> {
            // A group with no tariffs gives null here; PostReducer then keeps the tariff it
            // already had.
            val tariff = wish.deliveryInfo.tariffs.firstOrNull()
            // A mail option chosen earlier in this checkout fills the form again.
            val saved = checkoutPresenter.checkoutStateManager.state.selectedCourierOption
            Observable.just(
                MailEffect.DeliveryGroupSelected(
                    tariff,
                    tariff?.date,
                    saved?.apartment?.let { TextFieldValue(it) },
                    saved?.index?.let { TextFieldValue(it) },
                )
            )
        }
        is MailInput.AddressInput -> {
            // Assumes an earlier DeliveryInfoInput already put a tariff into the state.
            val tariff = state.deliveryGroupTariff
            // The address's postal code becomes both the option's index and the form's postal code
            // field.
            val postalCode = wish.address.postalCode
            // isAddressAvailable is set to true for any mail address and the apartment comes from
            // the form; of the two effects below, AddressSelected sets isCalculatingDeliveryCost
            // and DeliveryCostUpdated clears it again, so the form ends not calculating.
            checkoutPresenter.selectDelivery(
                CourierOption(
                    tariffId = tariff.id,
                    address = wish.address,
                    isAddressAvailable = true,
                    apartment = state.apartment.text,
                    index = postalCode,
                    date = tariff.date,
                    deliveryCost = tariff.cost,
                )
            )
            // The cost of mail delivery is the tariff's.
            Observable.just(
                MailEffect.AddressSelected(wish.address, null),
                MailEffect.DeliveryCostUpdated(wish.address, tariff.cost, true, TextFieldValue(postalCode)),
            )
        }
        is MailInput.ApartmentInput -> {
            // Only a mail option already saved is edited; before an address is picked, only the
            // form field changes.
            checkoutPresenter.checkoutStateManager.state.selectedCourierOption?.let {
                checkoutPresenter.checkoutStateManager.updateDelivery(it.copy(apartment = wish.apartment.text))
            }
            Observable.just(MailEffect.ApartmentChanged(wish.apartment))
        }
        is MailInput.PostalCodeInput -> {
            // Same rule for the postal code: it becomes the saved option's index only when an
            // option exists.
            checkoutPresenter.checkoutStateManager.state.selectedCourierOption?.let {
                checkoutPresenter.checkoutStateManager.updateDelivery(it.copy(index = wish.postalCode.text))
            }
            Observable.just(MailEffect.PostalCodeChanged(wish.postalCode))
        }
    }
}
