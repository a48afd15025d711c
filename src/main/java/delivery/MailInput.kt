/*
 * Lists the inputs the mail delivery form accepts: Reset is a singleton, and each other case
 * carries exactly one non-null value to apply.
 */
package delivery

import androidx.compose.ui.text.input.TextFieldValue
import app.delivery.DeliveryGroupDomain
import ru.galtano.mobile.domain.address_search.model.AddressDomain

sealed class MailInput {
    object Reset: MailInput()
    class AddressInput(val address: AddressDomain): MailInput()
    class DeliveryInfoInput(val deliveryInfo: DeliveryGroupDomain): MailInput()
    class ApartmentInput(val apartment: TextFieldValue): MailInput()
    class PostalCodeInput(val postalCode: TextFieldValue): MailInput()
}
