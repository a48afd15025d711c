package app.delivery

/**
 * One courier delivery time interval of a tariff: the delivery day it belongs to (1 = first
 * available date), its text ("10:00-14:00") and whether the server offers it by default.
 */
data class AddressDetails(
    val dayId: Int,
    val time: String,
    val isDefault: Boolean,
)
