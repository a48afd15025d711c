/*
 * Groups the bottom sheet callbacks for search typing, picking a search result, reserving,
 * reporting sheet hiding and going back from a point, each with a no-op default.
 */
package reservation.map

import androidx.compose.ui.text.input.TextFieldValue
import domain.CartItemActionsRecompose
import domain.CartItemContentRecompose
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * Nests a default ReservationOnMapActions, so SheetActions() with no arguments is complete. Search
 * changes receive the whole point set together with the query.
 */
data class SheetActions(
    val onSearchTextChanges: (
        point: CartItemContentRecompose,
        query: TextFieldValue,
    ) -> Unit = { _, _ -> },
    val onSearchPointClick: (point: CartItemActionsRecompose) -> Unit = {},
    val onReserveClick: (
        product: ProductDetailStateful,
        point: CartItemActionsRecompose,
    ) -> Unit = { _, _ -> },
    val onSheetHiding: (Boolean) -> Unit = {},
    val onPointBack: () -> Unit = {},
    val reserveOnMapActions: ReservationOnMapActions = ReservationOnMapActions(),
)
