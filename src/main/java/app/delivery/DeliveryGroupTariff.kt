package app.delivery

import app.core2.MoscowDate

/**
 * One delivery tariff of a group: its ids and name, the cost, the nearest delivery date, the dates
 * it can be delivered on and the courier time intervals.
 */
data class DeliveryGroupTariff(
    val id: String,
    val code: String,
    val name: String,
    val cost: Double,
    val date: MoscowDate?,
    val availableDatesFrom: List<MoscowDate>,
    val availableIntervals: List<AddressDetails>,
)
