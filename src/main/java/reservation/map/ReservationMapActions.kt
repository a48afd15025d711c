/*
 * Bundles the refresh, back, error-button and bottom-sheet callbacks, plus nested map and sheet
 * action groups, into one value.
 */
package reservation.map

import androidx.compose.material3.SheetState
import reservation.shop.ShopActionType

/**
 * Every lambda defaults to a no-op, so callers pass only the handlers they need.
 */
data class ReservationMapActions(
    val onBottomSheetInitialized: (actions: SheetState?) -> Unit = { _ -> },
    val onRefresh: () -> Unit = {},
    val onErrorButtonClick: (ShopActionType?) -> Unit = { _ -> },
    val onBackClick: () -> Unit = {},
    val mapActions: MapActions = MapActions(),
    val sheetActions: SheetActions = SheetActions()
)
