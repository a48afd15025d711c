/*
 * Describes one delivery option: name, cost, optional freeFrom, date and point type.
 */
package domain

import app.core2.MoscowDate

data class DeliveryType(
    val name: String,
    val cost: Int,
    val freeFrom: Int?,
    val date: MoscowDate,
    val type: DeliveryPointType
)
