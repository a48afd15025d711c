package app.reservationmap

import androidx.compose.ui.platform.SoftwareKeyboardController
import mapstate.MapReservationActions
import reservation.map.MapReservationState
import app.otp.ProductSheetContent

// Hides the keyboard while the open sheet is dragged up and reports a nearly expanded sheet
internal fun SheetStateEffect(
    offset: Float,
    previousOffset: Float,
    sheetValue: ProductSheetContent,
    keyboardController: SoftwareKeyboardController?,
    actions: MapReservationActions,
    state: MapReservationState.Content,
) {
    val direction = offset - previousOffset > 0f
    // direction is true only when the offset grew since the previous reading.
    if (offset > 0.03 && sheetValue == ProductSheetContent.Opened && direction) {
        keyboardController?.hide()
    }
    // This fires on every offset change above 0.9, so one drag can call onSheetExpanded many
    // times.
    if (offset > 0.9) {
        actions.onSheetExpanded(state.currentSelection)
    }
}
