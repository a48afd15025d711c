/*
 * Holds one immutable snapshot of the mail delivery form, so changes are made with copy and
 * initial supplies the starting snapshot. Nullable fields mark data not yet known, but
 * deliveryGroupTariff is never null, so the starting value must supply a complete tariff.
 */
package delivery

import androidx.compose.ui.text.input.TextFieldValue
import app.core2.MoscowDate
import app.delivery.DeliveryGroupTariff
import app.errors.ParsedError
import ru.galtano.mobile.domain.address_search.model.AddressDomain

data class MailState(
    val isCalculatingDeliveryCost: Boolean,
    val address: AddressDomain?,
    val deliveryGroupTariff: DeliveryGroupTariff,
    val isAddressAvailable: Boolean,
    val apartment: TextFieldValue,
    val postalCode: TextFieldValue,
    val date: MoscowDate?,
    val deliveryCost: Double?,
    val error: ParsedError?
) {
    companion object {
        /**
         * Starts with no address, date, cost or error, with isAddressAvailable true and both text
         * fields empty.
         */
        val initial = MailState(
            isCalculatingDeliveryCost = false,
            address = null,
            isAddressAvailable = true,
            deliveryGroupTariff = DeliveryGroupTariff(
                id = "",
                code = "",
                name = "",
                cost = 0.0,
                date = null,
                availableDatesFrom = emptyList(),
                availableIntervals = emptyList()
            ),
            apartment = TextFieldValue(),
            postalCode = TextFieldValue(),
            date = null,
            deliveryCost = null,
            error = null,
        )
    }

    override fun toString(): String {
        return "MailState(" +
                "isCalculatingDeliveryCost=$isCalculatingDeliveryCost, " +
                "address=$address, " +
                "deliveryGroupTariff=$deliveryGroupTariff, " +
                "isAddressAvailable=$isAddressAvailable, " +
                "apartment=$apartment, " +
                "postalCode=$postalCode, " +
                "date=$date, " +
                "deliveryCost=$deliveryCost, " +
                "error=$error)"
    }

}
