package app.delivery

import app.core2.MoscowDate
import ru.galtano.mobile.domain.address_search.model.AddressDomain

/**
 * Mail delivery chosen at checkout: the mail tariff, the address found by the address search, the
 * postal code (index), the delivery period and the price.
 */
data class CourierOption(
    val tariffId: String,
    val address: AddressDomain?,
    val isAddressAvailable: Boolean,
    val apartment: String?,
    val index: String?,
    val date: MoscowDate?,
    val deliveryCost: Double?,
    val floor: String? = null,
) : DeliveryOption2 {
    fun isValid(): Boolean = address != null && isAddressAvailable
}
