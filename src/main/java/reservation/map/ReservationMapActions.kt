/*
 * Top-level reservation-map callbacks, each defaulting to a no-op, with the map and sheet
 * callbacks nested as their own default groups.
 */
package reservation.map

import W.L4_2
import reservation.shop.ShopActionType

data class ReservationMapActions(
    val onBottomSheetInitialized: (actions: L4_2?) -> Unit = { _ -> },
    val onRefresh: () -> Unit = {},
    val onErrorButtonClick: (ShopActionType?) -> Unit = { _ -> },
    val onBackClick: () -> Unit = {},
    val mapActions: MapActions = MapActions(),
    val sheetActions: SheetActions = SheetActions()
)
