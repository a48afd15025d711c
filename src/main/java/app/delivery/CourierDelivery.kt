package app.delivery

import app.core2.MoscowDate
import ru.galtano.mobile.domain.address_search.model.AddressDomain

/**
 * Courier delivery chosen at checkout: the tariff, the delivery address, the chosen date and time
 * interval, the price and what the buyer typed (apartment, floor, comment).
 */
data class CourierDelivery(
    val deliveryMethodId: String,
    val address: AddressDomain?,
    val comment: String?,
    val apartment: String?,
    val selectedDate: MoscowDate?,
    val selectedTimeInterval: AddressDetails?,
    val isCommentEnabled: Boolean,
    val deliveryCost: Double?,
    val isAddressAvailable: Boolean,
    val floor: String? = null,
) : DeliveryOption2 {
    val date: MoscowDate? get() = selectedDate

    /** A courier delivery can be ordered once it has an address the courier reaches and a date. */
    fun isValid(): Boolean = address != null && isAddressAvailable && selectedDate != null
}
