/*
 * Groups the bottom-sheet callbacks: search text changes, picking a search result, reserving,
 * hiding the sheet and going back from a point.
 */
package reservation.map

import a1.E_2
import domain.CartItemActionsRecompose
import domain.CartItemContentRecompose
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * The sheet's onReserveClick passes only the product and point. The nested reserveOnMapActions
 * defaults to all no-ops, and its onReserveClick also takes auth and quantity.
 */
data class SheetActions(
    val onSearchTextChanges: (
        point: CartItemContentRecompose,
        query: E_2,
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
