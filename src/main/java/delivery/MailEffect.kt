/*
 * Declares the closed set of events for the mail delivery form, so a when over MailEffect can be
 * checked against all nine cases. The three objects are singletons, while the other subclasses are
 * plain classes, so two instances with equal fields still compare unequal.
 */
package delivery

import androidx.compose.ui.text.input.TextFieldValue
import app.core2.MoscowDate
import app.delivery.DeliveryGroupTariff
import app.errors.ParsedError
import ru.galtano.mobile.domain.address_search.model.AddressDomain

sealed class MailEffect {
    object Cancel : MailEffect()
    object Submit : MailEffect()
    object Dismiss : MailEffect()
    class AddressSelected(val address: AddressDomain, val apartment: TextFieldValue?) : MailEffect()
    class ApartmentChanged(val apartment: TextFieldValue) : MailEffect()
    class DeliveryGroupSelected(
        val deliveryGroupTariff: DeliveryGroupTariff?,
        val date: MoscowDate?,
        val apartment: TextFieldValue?,
        val postalCode: TextFieldValue?
    ) : MailEffect()
    class PostalCodeChanged(val postalCode: TextFieldValue) : MailEffect()
    /**
     * Carries the priced address together with its availability flag, and deliveryCost may be
     * null.
     */
    class DeliveryCostUpdated(
        val address: AddressDomain,
        val deliveryCost: Double?,
        val isAddressAvailable: Boolean,
        val postalCode: TextFieldValue?
    ) : MailEffect()

    class ShowError(val error: ParsedError) : MailEffect()
}
