package app.article.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.state4.MapPoints
import app.group.ReservedOrderDomain
import app.reservationmap.MapFlow.OnMapFlow
import app.reservationmap.MapFlow.SuitableCompletedReservation
import reservation.edit.AuthState
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

@Composable
fun StubScreen(
    emptyPicModifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale,
) {
    Image(
        painter = painterResource(2131231398),
        contentDescription = null,
        modifier = emptyPicModifier,
        alignment = alignment,
        contentScale = contentScale
    )
}

fun toMap(
    points: MapPoints,
    address: List<AddressDomain>,
    product: ProductDetailStateful,
    user: AuthState,
    reservations: List<ReservedOrderDomain>,
): OnMapFlow {
    // Only reservations whose shop is among the known points are kept; no reservations gives null
    val suitableReservations = reservations.ifEmpty { null }?.let { list ->
        val shopIds = list.mapNotNull { it.shop?.id }.toSet()
        // Example: reservations at shops 1, 2 and a null shop give shopIds {1, 2}. If the points
        // cover only shop 2, only that reservation survives. A non-empty input with no matches
        // yields an empty list, not null.
        val suitablePoints = points.filter { it.shopId in shopIds }
        list.mapNotNull { reservation ->
            suitablePoints.firstOrNull { it.shopId == reservation.shop?.id }
                ?.let { SuitableCompletedReservation(it, reservation) }
        }
    }

    return OnMapFlow(
        points,
        address,
        product,
        user,
        suitableReservations
    )
}
