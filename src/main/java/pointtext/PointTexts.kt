package pointtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.core2.MoscowDate
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

/** The title of a pickup place of this kind. */
@Composable
fun PointDomain.PickupType.kindText(): String = when (this) {
    PointDomain.PickupType.STORE -> LocalAppStrings.current.storeTitle
    PointDomain.PickupType.PICKUP_POINT -> LocalAppStrings.current.pickupPointTitle
    PointDomain.PickupType.LOCKER -> LocalAppStrings.current.parcelLockerTitle
    PointDomain.PickupType.UNKNOWN -> LocalAppStrings.current.deliveryPickup
}

/**
 * "date, price" of a delivery: an unknown date says so, a 0.0 cost is free delivery and a missing one is
 * unavailable; the date is in bold for a point where the order can be picked up today.
 */
@Composable
fun deliveryDateText(date: MoscowDate?, deliveryCost: Double?, isRocket: Boolean): AnnotatedString {
    val strings = LocalAppStrings.current
    val cost = when (deliveryCost) {
        null -> strings.deliveryCostUnavailable
        0.0 -> strings.freeDeliveryAfterSale
        else -> strings.priceLabel(PriceFormatter.formatPrice(deliveryCost, 3))
    }
    return buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = if (isRocket) FontWeight.Bold else null)) {
            append(date?.formatDate() ?: strings.deliveryDateUnknown)
        }
        append(", ")
        append(cost)
    }
}
