package app.delivery

import android.graphics.Bitmap
import app.core2.MoscowDate
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

/**
 * Pickup point (or store) chosen at checkout, with its tariff, delivery date and price and the
 * delivery service's logo shown on the pin.
 */
data class PickupSelection(
    val tariffId: String,
    val date: MoscowDate?,
    val point: PointDomain?,
    val deliveryCost: Double,
    val logo: Bitmap?,
) : DeliveryOption2 {
    fun isValid(): Boolean = point != null
}
