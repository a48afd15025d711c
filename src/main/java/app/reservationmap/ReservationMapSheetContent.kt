/*
 * Holds every input of the product card in the reservation map sheet and renders the card when
 * called. The sheet body can then be passed around as one object and drawn later with the current
 * bottom padding.
 */
package app.reservationmap

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reservation2.ProductDetailSections
import domain.ActualPoint
import reservation.edit.AuthState
import reservation.edit.ReceiverEditState
import reservation.edit.ReservationActions
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

class ReservationMapSheetContent(
    val actualPoint: ActualPoint,
    val product: ProductDetailStateful,
    val isLoading: Boolean,
    val isError: Boolean,
    val titleRes: Int,
    val contentRes: Int,
    val user: AuthState,
    val sheetState: ReceiverEditState,
    val isCompact: Boolean,
    val isExpanded: Boolean,
    val callbacks: ReservationActions,
) {
    /**
     * Being composable, invoke can only be called inside a composition. The padding goes on the
     * card's modifier, and isCompact is passed on as isCompactType.
     */
    @Composable
    operator fun invoke(
        bottomPadding: PaddingValues,
    ) = ProductDetailSections.renderProductCard(
        titleRes = titleRes,
        contentRes = contentRes,
        modifier = Modifier.padding(bottomPadding),
        callbacks = callbacks,
        sheetState = sheetState,
        user = user,
        product = product,
        actualPoint = actualPoint,
        isLoading = isLoading,
        isError = isError,
        isCompactType = isCompact,
        isExpanded = isExpanded,
    )
}
