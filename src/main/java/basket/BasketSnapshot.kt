/*
 * Immutable basket data: identifier, amounts, tariff codes, optional parcel dimensions and promo
 * code.
 */
package basket

import parcel.ParcelDimensions

class BasketSnapshot(
    val basketId: String,
    val amount: Double,
    val total: Double,
    val tariffCodes: List<String>,
    val deliveryInfo: ParcelDimensions?,
    val promoCode: String?
)
